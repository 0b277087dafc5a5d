/*
 * Closed set of three requests a primary applicant form can send: submit a filled form, fetch
 * initial user data, or cancel.
 */
package com.prilelin.features.prequal.user.info.primaryapp.domain

sealed class PrimaryApplicantFormRequest {
    data class SubmitPrimaryApplicant(val primaryUserInfoForm: PrimaryApplicantForm) : PrimaryApplicantFormRequest()
    object RequestInitialUserData : PrimaryApplicantFormRequest()
    object Cancel : PrimaryApplicantFormRequest()
}
