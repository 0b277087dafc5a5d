/*
 * Lists the co-applicant requests as a closed set, so a when over them can be exhaustive without
 * an else branch.
 */
package com.prilelin.features.prequal.user.info.coapp.domain

sealed class CoApplicantRequest {
    data class SubmitCoAppInfo(val coApplicantForm: CoApplicantForm) : CoApplicantRequest()
    data class SubmitAddressAnswer(val isAddressSameAsPrimary: Boolean) : CoApplicantRequest()
    object RequestInitialCoAppData : CoApplicantRequest()
    object Cancel : CoApplicantRequest()
}
