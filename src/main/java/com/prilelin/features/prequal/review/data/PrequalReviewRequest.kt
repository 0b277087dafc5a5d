/*
 * Lists the requests the prequal review flow can issue: load or submit applicant data, consent to
 * a soft pull, remove a co-applicant, navigate to edit or add applicants, cancel and reject.
 */
package com.prilelin.features.prequal.review.data

sealed class PrequalReviewRequest {
    object LoadApplicantData : PrequalReviewRequest()
    /**
     * hasCoApp tells the consent request whether a co-applicant is included.
     */
    data class ConsentToSoftPull(val hasCoApp: Boolean) : PrequalReviewRequest()
    object SubmitApplicantData : PrequalReviewRequest()
    object RemoveCoApplicant : PrequalReviewRequest()

    sealed class Navigate : PrequalReviewRequest() {
        object EditPrimaryApplicant : Navigate()
        object EditCoApplicant : Navigate()
        object AddCoApplicant : Navigate()
    }

    object Cancel : PrequalReviewRequest()
    object Reject : PrequalReviewRequest()
}
