/*
 * Immutable screen state for the co-applicant info form, holding entered values, per-field error
 * flags, a submitting flag and the address dialog state; every field has a default, so
 * CoAppInfoContent() is the blank starting form.
 */
package com.prilelin.features.prequal.user.info.coapp.view

import com.prilelin.features.prequal.user.info.addressinput.AddressForm
import com.prilelin.features.prequal.user.info.models.IncomeForm
import com.prilelin.features.prequal.user.info.models.IncomeFrequency

data class CoAppInfoContent(
  val inputs: Inputs = Inputs(),
  val errors: Errors = Errors(),
  val isSubmitting: Boolean = false,
  val addressDialogState: AddressDialog = AddressDialog.Hidden
) {

  /**
   * Values are kept as raw strings; housing expense starts as "$0" rather than empty, and income
   * starts blank with an annual frequency.
   */
  data class Inputs(
    val legalFirstName: String = "",
    val legalLastName: String = "",
    val email: String = "",
    val addressForm: AddressForm = AddressForm(),
    val monthlyHousingExpense: String = "$0",
    val incomeForm: IncomeForm = IncomeForm("", IncomeFrequency.Annual),
    val phoneNumber: String = "",
    val dob: String = ""
  )

  /**
   * Only date of birth and email pair their flag with message text, which defaults to empty.
   */
  data class Errors(
    val legalFirstName: Boolean = false,
    val legalLastName: Boolean = false,
    val phoneNumber: Boolean = false,
    val income: Boolean = false,
    val dob: Boolean = false,
    val dobErrorText: String = "",
    val email: Boolean = false,
    val emailErrorText: String = ""
  )

  /**
   * Hidden is a single shared object, while Showing carries the primary address text to display.
   */
  sealed class AddressDialog {
    object Hidden : AddressDialog()

    data class Showing(val primaryAddressDisplay: String = "") : AddressDialog()
  }
}
