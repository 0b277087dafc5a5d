/*
 * Converts a refinance request into a GraphQL ApplicationInput, with each applicant converted by
 * its own method.
 */
package com.prilelin.features.prequal.data.api.models

import com.prilelin.graphql.type.ApplicationInput

data class CreateRefiRequest(
        val vehicleId: Int,
        val primaryApplicant: PrimaryApplicantRequest,
        val coApplicant: CoApplicantRequest?,
        val blackBox: String?) {

    /**
     * The Int vehicle id is sent as text, so 42 becomes "42"; a null coApplicant or blackBox is
     * passed on as null.
     */
    fun toCreateRefiInput(): ApplicationInput {
        return ApplicationInput.builder()
                .setVehicleId(vehicleId.toString())
                .setApplicant(primaryApplicant.toLoanApplicantInput())
                .setCoApplicant(coApplicant?.toLoanCoApplicantInput())
                .setBlackbox(blackBox)
                .build()
    }
}
