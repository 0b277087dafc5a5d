/*
 * Holds what the applicant review screen renders: the primary applicant, an optional co-applicant,
 * whether a submit is in progress, and the single dialog to show.
 */
package com.prilelin.features.prequal.review.ui

import com.prilelin.features.prequal.review.data.PrequalApplicant

data class ReviewApplicantViewState(
    val primaryApplicant: PrequalApplicant,
    val coApplicant: PrequalApplicant? = null,
    val isSubmitting: Boolean,
    val dialog: Dialog
) {

    sealed class Dialog {

        /**
         * None means no dialog is shown. Only SoftPullConsent and UnknownError carry text to
         * display.
         */
        object None : Dialog()
        object MismatchingStatesError : Dialog()
        object EditOrRemoveCoApplicant : Dialog()
        object WhyAddCoApplicant : Dialog()
        object PhoneSupport : Dialog()
        object RefiRejected : Dialog()
        data class SoftPullConsent(val legalText: String) : Dialog()
        data class UnknownError(val message: String) : Dialog()

    }
}
