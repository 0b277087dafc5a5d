/*
 * Links a bank account through Plaid; the SerializedName annotations fix the Gson JSON keys in
 * snake_case.
 */
package com.prilelin.api.requests.bank

import com.google.gson.annotations.SerializedName

data class AddBankAccountPlaidLinkRequest(
    @SerializedName("account_id") val accountId: String,
    @SerializedName("public_token") val publicToken: String,
    @SerializedName("verification_method") val verificationMethod: String
)
