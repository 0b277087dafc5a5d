/*
 * Carries a co-applicant's entered details as one immutable value, with defaults so an empty form
 * can be built with no arguments and changed through copy.
 */
package com.prilelin.features.prequal.user.info.coapp.domain

import com.prilelin.api.models.State
import com.prilelin.features.prequal.user.info.models.IncomeForm
import com.prilelin.features.prequal.user.info.models.IncomeFrequency

/**
 * Unset values are empty text, zero expense, a null state and a null address answer.
 */
data class CoApplicantForm(
        val legalFirstName: String = "",
        val legalLastName: String = "",
        val addressLine1: String = "",
        val aptSuite: String = "",
        val city: String = "",
        val state: State? = null,
        val zip: String = "",
        val phoneNumber: String = "",
        val monthlyHousingExpense: Int = 0,
        val incomeForm: IncomeForm = IncomeForm("", IncomeFrequency.Annual),
        val dob: String = "",
        val email: String = "",
        val isAddressSameAsPrimary: Boolean? = null
)
