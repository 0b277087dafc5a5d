/*
 * Defines a closed set of co-applicant screen events, so an exhaustive `when` must handle every
 * case; each update carries the entered value as given.
 */
package com.prilelin.features.prequal.user.info.coapp.view

import com.prilelin.features.prequal.user.info.addressinput.AddressForm
import com.prilelin.features.prequal.user.info.models.IncomeFrequency

sealed class CoApplicantIntent {
    /**
     * Clicks carry no data, so each is a single shared object instance.
     */
    object BackClicked : CoApplicantIntent()
    object SubmitClicked : CoApplicantIntent()
    data class FirstNameUpdated(val firstName: String) : CoApplicantIntent()
    data class LastNameUpdated(val lastName: String) : CoApplicantIntent()
    data class AddressUpdated(val addressForm: AddressForm) : CoApplicantIntent()
    data class PhoneNumberUpdated(val phoneNumber: String) : CoApplicantIntent()
    /**
     * Income, phone, date and expense stay raw strings; nothing here parses or validates them.
     */
    data class IncomeUpdated(val income: String) : CoApplicantIntent()
    data class IncomeFrequencySelected(val incomeFrequency: IncomeFrequency) : CoApplicantIntent()
    data class DOBUpdated(val date: String) : CoApplicantIntent()
    data class EmailUpdated(val email: String) : CoApplicantIntent()
    data class MonthlyHousingExpenseUpdated(val expense: String) : CoApplicantIntent()
    /**
     * The flag reports how the autofill dialog was closed.
     */
    data class AutoFillAddressDialogDismissed(val didConfirmAutoFill: Boolean) : CoApplicantIntent()
}
