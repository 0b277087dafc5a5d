/*
 * Holds the primary applicant's details and converts them into the GraphQL ApplicantDetailsInput
 * that CreateRefiRequest.toCreateRefiInput sends.
 */
package com.prilelin.features.prequal.data.api.models

import com.prilelin.graphql.type.ApplicantDetailsInput
import com.prilelin.util.DateFormatter
import java.util.Date

data class PrimaryApplicantRequest(
        val firstName: String,
        val lastName: String,
        val address: ApplicantAddressRequest,
        val phone: String,
        val dob: Date,
        val annualIncome: Double,
        val ssn: String,
        val monthlyHousingExpense: Double) {

    /**
     * Maps all eight fields, with annualIncome going to statedAnnualIncome; dob is passed through
     * DateFormatter.formatIsoDate, and address through its own toAddressInput.
     */
    fun toLoanApplicantInput(): ApplicantDetailsInput {
        return ApplicantDetailsInput.builder()
                .firstName(firstName)
                .lastName(lastName)
                .birthdate(DateFormatter.formatIsoDate(dob))
                .currentAddress(address.toAddressInput())
                .phone(phone)
                .statedAnnualIncome(annualIncome)
                .monthlyHousingExpense(monthlyHousingExpense)
                .ssn(ssn)
                .build()
    }
}
