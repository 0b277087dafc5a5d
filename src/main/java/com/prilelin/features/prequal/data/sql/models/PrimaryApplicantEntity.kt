/*
 * Mutable primary-applicant record with the same fields as CoApplicantEntity, except that it has
 * no email.
 */
package com.prilelin.features.prequal.data.sql.models

import java.util.Date

data class PrimaryApplicantEntity(
        var id: Int,
        var firstName: String,
        var lastName: String,
        var incomeAmount: Int,
        var incomeType: IncomeType,
        var phone: String,
        var dob: Date,
        var monthlyHousingExpense: Int)
