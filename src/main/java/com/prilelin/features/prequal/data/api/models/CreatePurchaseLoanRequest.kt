/*
 * Bundles the primary applicant, an optional co-applicant and an optional blackBox string.
 */
package com.prilelin.features.prequal.data.api.models

data class CreatePurchaseLoanRequest(
        val primaryApplicant: PrimaryApplicantRequest,
        val coApplicant: CoApplicantRequest?,
        val blackBox: String?
)
