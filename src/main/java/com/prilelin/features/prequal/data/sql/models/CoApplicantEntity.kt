/*
 * Mutable co-applicant record with identity, contact, income and housing-expense fields; its id is
 * required, unlike AddressEntity's.
 */
package com.prilelin.features.prequal.data.sql.models

import java.util.Date

data class CoApplicantEntity(
        var id: Int,
        var firstName: String,
        var lastName: String,
        var incomeAmount: Int,
        var incomeType: IncomeType,
        var phone: String,
        var dob: Date,
        var email: String,
        var monthlyHousingExpense: Int)
