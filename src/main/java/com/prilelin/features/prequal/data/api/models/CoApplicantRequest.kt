/*
 * Holds a co-applicant's details and maps them to a GraphQL CoApplicantInput; the nested address
 * goes through its own conversion.
 */
package com.prilelin.features.prequal.data.api.models

import com.prilelin.graphql.type.CoApplicantInput
import com.prilelin.util.DateFormatter
import java.util.Date

data class CoApplicantRequest(
        val firstName: String,
        val lastName: String,
        val address: ApplicantAddressRequest,
        val phone: String,
        val dob: Date,
        val annualIncome: Double,
        val ssn: String,
        val email: String,
        val monthlyHousingExpense: Double
) {
    /**
     * Values pass through unchanged except that dob becomes an ISO date string and annualIncome
     * fills statedAnnualIncome; nothing is validated here.
     */
    fun toLoanCoApplicantInput(): CoApplicantInput =
            CoApplicantInput.builder()
                    .firstName(firstName)
                    .lastName(lastName)
                    .birthdate(DateFormatter.formatIsoDate(dob))
                    .currentAddress(address.toAddressInput())
                    .phone(phone)
                    .statedAnnualIncome(annualIncome)
                    .ssn(ssn)
                    .monthlyHousingExpense(monthlyHousingExpense)
                    .email(email)
                    .build()
}
