/*
 * Bundles one applicant's details. LastName, PhoneNumber and UserAddress check their values when
 * built, while monthlyHousingExpense is a raw Int with no range check.
 */
package com.prilelin.features.prequal.user.info.models

data class PrimaryApplicant(val firstName: FirstName,
                            val lastName: LastName,
                            val address: UserAddress,
                            val phoneNumber: PhoneNumber,
                            val monthlyHousingExpense: Int,
                            val income: Income,
                            val dob: DOB)
