/*
 * Defines the closed set of actions the primary applicant form can emit: each field edit carries
 * its new value as a payload, and the two button presses are argument-free singletons, so a `when`
 * over these types can be exhaustive without an else branch.
 */
package com.prilelin.features.prequal.user.info.primaryapp.view

import com.prilelin.features.prequal.user.info.addressinput.AddressForm
import com.prilelin.features.prequal.user.info.models.IncomeFrequency
import com.prilelin.mvi.DefaultDataHolder

sealed class PrimaryApplicantIntent : DefaultDataHolder() {

    data class FirstNameUpdated(val firstName: String) : PrimaryApplicantIntent()

    data class LastNameUpdated(val lastName: String) : PrimaryApplicantIntent()

    data class AddressUpdated(val addressForm: AddressForm) : PrimaryApplicantIntent()

    data class PhoneNumberUpdated(val phoneNumber: String) : PrimaryApplicantIntent()

    /**
     * Expense and income are carried as String, so no numeric parsing happens in these intents.
     */
    data class MonthlyHousingExpenseUpdated(val expense: String) : PrimaryApplicantIntent()

    data class IncomeUpdated(val income: String) : PrimaryApplicantIntent()

    data class IncomeFrequencySelected(val incomeFrequency: IncomeFrequency) : PrimaryApplicantIntent()

    data class DOBUpdated(val date: String) : PrimaryApplicantIntent()

    /**
     * As a singleton object, every back press is the same instance and compares equal.
     */
    object BackClicked : PrimaryApplicantIntent()

    object SubmitClicked : PrimaryApplicantIntent()

}
