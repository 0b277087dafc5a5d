/*
 * Drives the applicant review screen of the prequalification flow as a reducer. Each input is
 * either a user intent or a use-case response, and the mapper turns it and the current state into
 * a new ViewState that may also carry requests for the use case. The class hands the whole MVI
 * contract to a UseCaseViewModel that the injected constructor builds with this mapper. Intents
 * record analytics and emit navigation, removal or submit requests, while responses fill in
 * applicants, switch the submitting flag and choose dialogs. Soft-pull consent spans both: a
 * legal-text response opens the consent dialog, and the consent intent is accepted only while that
 * dialog is showing.
 */
package com.prilelin.features.prequal.review.presentation

import android.arch.lifecycle.ViewModel
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.api.models.ApplicantType
import com.prilelin.features.prequal.PrequalMode
import com.prilelin.features.prequal.data.PrequalAnalyticsEvents
import com.prilelin.features.prequal.data.api.models.PrequalException
import com.prilelin.features.prequal.review.data.PrequalApplicant
import com.prilelin.features.prequal.review.data.PrequalReviewRequest
import com.prilelin.features.prequal.review.data.PrequalReviewResponse
import com.prilelin.features.prequal.review.domain.PrequalApplicantReviewUseCase
import com.prilelin.features.prequal.review.ui.ReviewApplicantViewIntent
import com.prilelin.features.prequal.review.ui.ReviewApplicantViewState
import com.prilelin.mvi.MviContract
import com.prilelin.mvi.base.Init
import com.prilelin.mvi.base.MviLogger
import com.prilelin.mvi.base.UseCaseViewModel
import com.prilelin.mvi.base.ViewState
import io.andyfox.unions.Union2 as Input
import io.andyfox.unions.Union3 as Outcome
import javax.inject.Inject

/**
 * Every MviViewModel call goes through `by` delegation to the wrapped UseCaseViewModel, while
 * extending ViewModel ties the object to the Android lifecycle.
 */
class PrequalApplicantReviewViewModelImpl private constructor(
    private val requestResponseViewModel: UseCaseViewModel<ReviewApplicantViewIntent, ReviewApplicantViewState, PrequalReviewResponse, PrequalReviewRequest>)
    : ViewModel(), MviContract.MviViewModel<ReviewApplicantViewIntent, ReviewApplicantViewState> by requestResponseViewModel {

    /**
     * The starting state has a primary applicant of six empty strings, isSubmitting false and no
     * dialog, so real applicant data appears only after a PrequalReviewApplicants response passes
     * through resultMapper.
     */
    @Inject constructor(
            useCase: PrequalApplicantReviewUseCase,
            analyticsHub: AnalyticsTracker,
            logger: MviLogger,
            mode: PrequalMode)
        : this(UseCaseViewModel(
                useCase,
                getNextMapper(analyticsHub, mode),
                Init.factory.ofState(ReviewApplicantViewState(
                        primaryApplicant = PrequalApplicant("", "", "", "", "", ""),
                        isSubmitting = false,
                        dialog = ReviewApplicantViewState.Dialog.None)) as Init<ReviewApplicantViewState, PrequalReviewRequest>,
                logger,
                "ReviewApplicantViewModel"))

    companion object {

        // The returned lambda captures the tracker and mode once, so intentMapper gets them on
        // every intent. Input.First holds user intents and Input.Second holds use-case responses.
        private fun getNextMapper(analyticsHub: AnalyticsTracker, prequalMode: PrequalMode) = { state: ReviewApplicantViewState, action: Input<ReviewApplicantViewIntent, PrequalReviewResponse> ->
            when (action) {
                is Input.First -> intentMapper(state, action.value, analyticsHub, prequalMode)
                is Input.Second -> resultMapper(state, action.value)
            }
        }

        // The analytics call runs inside the mapper before the ViewState is built, so each mapped
        // intent of these kinds fires its event exactly once as it is reduced.
        fun intentMapper(
                state: ReviewApplicantViewState,
                intent: ReviewApplicantViewIntent,
                analyticsHub: AnalyticsTracker,
                mode: PrequalMode)
                : ViewState<ReviewApplicantViewState, PrequalReviewRequest> =
                when (intent) {
                    is ReviewApplicantViewIntent.EditPrimaryApplicantClicked -> {
                        analyticsHub.track(PrequalAnalyticsEvents.prequalReviewEditInfo(mode, ApplicantType.Primary))
                        // Navigation and removal intents close any open dialog in the same step as
                        // they send their single request, so a dialog is never left behind the
                        // next screen.
                        ViewState.factory.dataAndRequests(
                                state.copy(dialog = ReviewApplicantViewState.Dialog.None),
                                PrequalReviewRequest.Navigate.EditPrimaryApplicant)
                    }
                    is ReviewApplicantViewIntent.RemoveCoApplicantClicked -> {
                        analyticsHub.track(PrequalAnalyticsEvents.prequalCoAppRemoved(mode))
                        ViewState.factory.dataAndRequests(
                                state.copy(dialog = ReviewApplicantViewState.Dialog.None),
                                PrequalReviewRequest.RemoveCoApplicant)
                    }
                    is ReviewApplicantViewIntent.AddCoApplicantClicked -> {
                        analyticsHub.track(PrequalAnalyticsEvents.prequalReviewAddCoAppTapped(mode))
                        ViewState.factory.dataAndRequests(
                                state.copy(dialog = ReviewApplicantViewState.Dialog.None),
                                PrequalReviewRequest.Navigate.AddCoApplicant)
                    }
                    is ReviewApplicantViewIntent.BackClicked ->
                        if (state.dialog == ReviewApplicantViewState.Dialog.None) {
                            // With no dialog open, Back sends only a Cancel request and emits no
                            // new state. With a dialog open, it only closes the dialog and sends
                            // no request, so one press never does both.
                            ViewState.factory.requests(PrequalReviewRequest.Cancel)
                        } else {
                            ViewState.factory.data(
                                    state.copy(dialog = ReviewApplicantViewState.Dialog.None))
                        }
                    is ReviewApplicantViewIntent.EditCoApplicantClicked -> {
                        analyticsHub.track(PrequalAnalyticsEvents.prequalReviewEditInfo(mode, ApplicantType.Co))
                        ViewState.factory.dataAndRequests(
                                state.copy(dialog = ReviewApplicantViewState.Dialog.None),
                                PrequalReviewRequest.Navigate.EditCoApplicant)
                    }
                    is ReviewApplicantViewIntent.SubmitClicked -> {
                        // The event records whether a co-applicant is present (coApplicant not
                        // null). isSubmitting stays true until a response clears it: applicants,
                        // Success, Error, or a legal-text error or content outcome.
                        analyticsHub.track(PrequalAnalyticsEvents.prequalReviewSubmit(mode, state.coApplicant != null))
                        ViewState.factory.dataAndRequests(
                                state.copy(isSubmitting = true),
                                PrequalReviewRequest.SubmitApplicantData)
                    }
                    is ReviewApplicantViewIntent.Refresh -> ViewState.factory.requests(PrequalReviewRequest.LoadApplicantData)
                    is ReviewApplicantViewIntent.EditOrRemoveCoApplicantClicked ->
                        ViewState.factory.data(state.copy(
                                dialog = ReviewApplicantViewState.Dialog.EditOrRemoveCoApplicant))
                    is ReviewApplicantViewIntent.CancelEditOrRemoveApplicantClicked ->
                        ViewState.factory.data(state.copy(
                                dialog = ReviewApplicantViewState.Dialog.None))
                    is ReviewApplicantViewIntent.WhyAddCoApplicantClicked -> {
                        // Opening this explanation dialog is the only dialog-opening intent that
                        // is tracked.
                        analyticsHub.track(PrequalAnalyticsEvents.prequalWhyAddCoapp(mode))
                        ViewState.factory.data(state.copy(
                                dialog = ReviewApplicantViewState.Dialog.WhyAddCoApplicant))
                    }
                    is ReviewApplicantViewIntent.DialogDismissed -> mapDialogDismissed(state)
                    is ReviewApplicantViewIntent.ConsentToSoftPullClicked -> {
                        // This throws unless the soft-pull consent dialog is currently showing.
                        softPullStateWithIntentToNext(state, intent)
                    }
                    else -> throw NoWhenBranchMatchedException()
                }

        // None yields idle, with no new state. RefiRejected and PhoneSupport close the dialog and
        // also request Reject. SoftPullConsent closes and clears isSubmitting. Every other dialog
        // just closes.
        private fun mapDialogDismissed(state: ReviewApplicantViewState): ViewState<ReviewApplicantViewState, PrequalReviewRequest> {
            val newState = state.copy(dialog = ReviewApplicantViewState.Dialog.None)
            return when (state.dialog) {
                ReviewApplicantViewState.Dialog.None ->
                    ViewState.factory.idle()
                ReviewApplicantViewState.Dialog.MismatchingStatesError,
                ReviewApplicantViewState.Dialog.EditOrRemoveCoApplicant ->
                    ViewState.factory.data(newState)
                ReviewApplicantViewState.Dialog.WhyAddCoApplicant ->
                    ViewState.factory.data(newState)
                ReviewApplicantViewState.Dialog.RefiRejected -> ViewState.factory.dataAndRequests(
                        newState, PrequalReviewRequest.Reject)
                ReviewApplicantViewState.Dialog.PhoneSupport -> ViewState.factory.dataAndRequests(
                        newState, PrequalReviewRequest.Reject)
                is ReviewApplicantViewState.Dialog.UnknownError -> {
                    ViewState.factory.data(newState)
                }
                is ReviewApplicantViewState.Dialog.SoftPullConsent -> {
                    // Dismissing consent abandons the submit, so the flag is forced off here
                    // whatever it held before.
                    ViewState.factory.data(newState.copy(isSubmitting = false))
                }
            }
        }


        // The when is exhaustive over the response types, so adding a new response type stops
        // compilation until it is mapped.
        fun resultMapper(
                state: ReviewApplicantViewState,
                result: PrequalReviewResponse)
                : ViewState<ReviewApplicantViewState, PrequalReviewRequest> {
            return when (result) {
                is PrequalReviewResponse.PrequalReviewApplicants ->
                    mapReviewApplicantToNext(state, result)
                // Loading is compared as a single object, while the other submit results are
                // matched by type.
                PrequalReviewResponse.SubmitApplicantsResult.Loading ->
                    ViewState.factory.data(state.copy(isSubmitting = true))
                is PrequalReviewResponse.SubmitApplicantsResult.Success ->
                    ViewState.factory.data(state.copy(isSubmitting = false))
                is PrequalReviewResponse.SubmitApplicantsResult.Error ->
                    mapErrorResponseToNext(state, result.prequalException)
                is PrequalReviewResponse.LegalText ->
                    legalTextResponseWithContentToNext(result, state)
            }
        }


        // Both applicants are replaced wholesale, so a null coApplicant in the response removes
        // the co-applicant from the state. Any dialog is also closed and the submitting flag is
        // reset.
        private fun mapReviewApplicantToNext(
                state: ReviewApplicantViewState,
                applicants: PrequalReviewResponse.PrequalReviewApplicants
        ) =
                ViewState.factory.data<ReviewApplicantViewState, PrequalReviewRequest>(
                        state.copy(
                                coApplicant = applicants.coApplicant,
                                primaryApplicant = applicants.primaryApplicant,
                                isSubmitting = false,
                                dialog = ReviewApplicantViewState.Dialog.None))


        // The submit error ends the submit and shows the dialog chosen by getDialogFromError.
        private fun mapErrorResponseToNext(
                state: ReviewApplicantViewState,
                error: PrequalException
        ) = ViewState.factory.data<ReviewApplicantViewState, PrequalReviewRequest>(state.copy(isSubmitting = false, dialog = error.getDialogFromError())
        )

        // Example: CreditRejected maps to RefiRejected, and dismissing that dialog later sends a
        // Reject request through mapDialogDismissed.
        private fun PrequalException.getDialogFromError(): ReviewApplicantViewState.Dialog {
            return when (this) {
                PrequalException.StatesNotMatching -> {
                    ReviewApplicantViewState.Dialog.MismatchingStatesError
                }
                PrequalException.FileNotFound -> {
                    ReviewApplicantViewState.Dialog.PhoneSupport
                }
                // Both of these rejections share one dialog.
                PrequalException.VehicleNotRefinanceable, PrequalException.CreditRejected -> {
                    ReviewApplicantViewState.Dialog.RefiRejected
                }
                is PrequalException.Unknown -> {
                    // The exception's message travels into the dialog for display.
                    ReviewApplicantViewState.Dialog.UnknownError(this.message)
                }
            }
        }

        private fun legalTextResponseWithContentToNext(text: PrequalReviewResponse.LegalText, state: ReviewApplicantViewState):
                ViewState<ReviewApplicantViewState, PrequalReviewRequest> {
            // The response wraps a three-way union: First leaves the state unchanged, Second
            // carries the consent content and Third carries an error with a message.
            val outcome = text.response.union
            // A loading legal-text outcome leaves the state untouched, so the loading flag set
            // on submit stays on.
            return when (outcome) {
                is Outcome.First -> ViewState.factory.idle()
                is Outcome.Third -> ViewState.factory.data(state.copy(isSubmitting = false, dialog = ReviewApplicantViewState.Dialog.UnknownError(outcome.value.message)))
                is Outcome.Second -> ViewState.factory.data(
                        state.copy(isSubmitting = false, dialog = ReviewApplicantViewState.Dialog.SoftPullConsent(outcome.value)))
            }
        }

        // The consent is accepted only when both checks pass. It then closes the dialog, sets
        // isSubmitting true and sends ConsentToSoftPull with true exactly when a co-applicant
        // exists.
        private fun softPullStateWithIntentToNext(state: ReviewApplicantViewState, intent: ReviewApplicantViewIntent): ViewState<ReviewApplicantViewState, PrequalReviewRequest> {
            val consentDialog = state.dialog
            if (consentDialog is ReviewApplicantViewState.Dialog.SoftPullConsent) {
                // The intent is compared by equality with the shared INSTANCE, not by type.
                if (intent == ReviewApplicantViewIntent.ConsentToSoftPullClicked.INSTANCE) {
                    return ViewState.factory.dataAndRequests(
                            state.copy(dialog = ReviewApplicantViewState.Dialog.None, isSubmitting = true),
                            PrequalReviewRequest.ConsentToSoftPull(state.coApplicant != null))
                }
            }
            // The exception is thrown out of the mapper instead of being turned into a state, so a
            // consent tap with no consent dialog showing fails.
            throw IllegalArgumentException("Can't consent to soft pull since it is not visible.")
        }
    }
}
