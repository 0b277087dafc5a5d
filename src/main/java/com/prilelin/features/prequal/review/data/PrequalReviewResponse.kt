/*
 * Models what the prequal review flow emits: the applicants to show, the legal text as a Response
 * that may carry a SoftPullException instead, and submission results reported as Loading, Success
 * or Error.
 */
package com.prilelin.features.prequal.review.data

import com.prilelin.features.prequal.data.api.models.PrequalException
import com.prilelin.features.prequal.navigation.BuyingPowerSuccess
import com.prilelin.features.prequal.navigation.RefiSuccess
import com.prilelin.mvi.base.Response
import io.andyfox.unions.Union2 as Input

sealed class PrequalReviewResponse {
    /**
     * coApplicant is null when there is no co-applicant to show.
     */
    data class PrequalReviewApplicants(val primaryApplicant: PrequalApplicant, val coApplicant: PrequalApplicant?)
        : PrequalReviewResponse()

    data class LegalText(val response: Response<String, SoftPullException>) : PrequalReviewResponse()

    sealed class SubmitApplicantsResult : PrequalReviewResponse() {
        object Loading : SubmitApplicantsResult()
        /**
         * Input is an alias for Union2, so Success carries either a RefiSuccess or a
         * BuyingPowerSuccess.
         */
        data class Success(val result: Input<RefiSuccess, BuyingPowerSuccess>) : SubmitApplicantsResult()
        data class Error(val prequalException: PrequalException) : SubmitApplicantsResult()
    }
}
