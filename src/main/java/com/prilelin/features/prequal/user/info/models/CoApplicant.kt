/*
 * Bundles a co-applicant's identity, contact and income details; only the monthly housing expense
 * is a plain Int.
 */
package com.prilelin.features.prequal.user.info.models

data class CoApplicant(
    val firstName: FirstName,
    val lastName: LastName,
    val address: UserAddress,
    val phoneNumber: PhoneNumber,
    val income: Income,
    val monthlyHousingExpense: Int,
    val dob: DOB,
    val email: Email
)
