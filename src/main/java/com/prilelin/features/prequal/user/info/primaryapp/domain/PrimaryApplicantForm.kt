/*
 * Holds raw applicant form input as plain strings and nullable fields. Every default is empty,
 * null or zero, so a blank form can be built with no arguments.
 */
package com.prilelin.features.prequal.user.info.primaryapp.domain

import com.prilelin.api.models.State
import com.prilelin.features.prequal.user.info.models.IncomeForm
import com.prilelin.features.prequal.user.info.models.IncomeFrequency

/**
 * Nothing here is checked. Building LastName, PhoneNumber or UserAddress from these values runs
 * their require checks, which throw on rejected input.
 */
data class PrimaryApplicantForm(
    val legalFirstName: String = "",
    val legalLastName: String = "",
    val addressLine1: String = "",
    val aptSuite: String? = null,
    val city: String = "",
    val state: State? = null,
    val zip: String = "",
    val phoneNumber: String = "",
    val monthlyHousingExpense: Int = 0,
    val incomeForm: IncomeForm = IncomeForm("", IncomeFrequency.Annual),
    val dob: String = ""
)
