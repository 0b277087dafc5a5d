/*
 * Sends the two micro-deposit amounts as integers for confirmation.
 */
package com.prilelin.api.requests.bank

import com.prilelin.api.models.BankAccount
import com.google.gson.annotations.SerializedName

data class ConfirmMicrodepositsRequest(
    @SerializedName("amount1") val amount1: Int,
    @SerializedName("amount2") val amount2: Int
) {
  /**
   * Always Microdeposit, and outside equals and copy because it is declared in the body.
   */
  val type = BankAccount.Type.Microdeposit
}
