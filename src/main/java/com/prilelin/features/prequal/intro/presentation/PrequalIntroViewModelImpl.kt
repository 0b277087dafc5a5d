/*
 * Turns Prequal Intro screen intents into new view states or navigation requests by wrapping a
 * UseCaseViewModel and forwarding every MVI call to it. The injected constructor builds that
 * wrapped model from the use case, logger, initial state and a mapper from getNextMapper. The
 * mapper gets either an intent (First) or a use-case response (Second): intents go through
 * mapIntentToNext, and responses only produce an idle state. Intent handling tracks analytics for
 * the co-applicant info and Next clicks, toggles isCoAppDialogShowing on a copy of the previous
 * state, and sends Finish or Cancel requests.
 */
package com.prilelin.features.prequal.intro.presentation

import android.arch.lifecycle.ViewModel
import com.prilelin.analytics.hub.AnalyticsTracker
import com.prilelin.features.prequal.PrequalMode
import com.prilelin.features.prequal.data.PrequalAnalyticsEvents
import com.prilelin.features.prequal.intro.domain.PrequalIntroRequest
import com.prilelin.features.prequal.intro.ui.PrequalIntroIntent
import com.prilelin.features.prequal.intro.ui.PrequalIntroViewState
import com.prilelin.mvi.MviContract
import com.prilelin.mvi.base.Init
import com.prilelin.mvi.base.MviLogger
import com.prilelin.mvi.base.ViewModel as UseCase
import com.prilelin.mvi.base.UseCaseViewModel
import com.prilelin.mvi.base.ViewState
import io.andyfox.unions.Union2 as Input
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

/**
 * View model for the Prequal Intro Page view
 */
class PrequalIntroViewModelImpl private constructor(
    private val requestResponseViewModel: UseCaseViewModel<PrequalIntroIntent, PrequalIntroViewState, Any, PrequalIntroRequest>
) : ViewModel(), MviContract.MviViewModel<PrequalIntroIntent, PrequalIntroViewState> {

    /**
     * Builds the wrapped model with the state mapper bound to the given tracker and mode; the cast
     * fixes the Init factory result to this screen's state and request types.
     */
    @Inject
    constructor(
        useCase: UseCase<Any, PrequalIntroRequest>,
        analyticsHub: AnalyticsTracker,
        logger: MviLogger,
        mode: PrequalMode,
        initialState: PrequalIntroViewState
    ) : this(
        UseCaseViewModel(
            useCase,
            getNextMapper(analyticsHub, mode),
            Init.factory.ofState(initialState) as Init<PrequalIntroViewState, PrequalIntroRequest>,
            logger,
            "PrequalIntroViewModel"
        )
    )

    /**
     * This and the next three members only delegate, so intent subscription, state emission and
     * disposal all live in requestResponseViewModel.
     */
    override fun attachIntents(intentSource: MviContract.IntentSource<PrequalIntroIntent>): Disposable =
        requestResponseViewModel.attachIntents(intentSource)

    override fun dispose() {
        requestResponseViewModel.dispose()
    }

    override fun getViewState(): Observable<PrequalIntroViewState> =
        requestResponseViewModel.getViewState()

    override fun isDisposed(): Boolean =
        requestResponseViewModel.isDisposed()

    companion object {
        /**
         * Get a mapper for mapping intent to next view state with request
         * @param analyticsHub
         * @param mode the prequal mode
         * @return mapper to use for Prequal Intro
         */
        fun getNextMapper(
            analyticsHub: AnalyticsTracker,
            mode: PrequalMode
        ): (
            prevState: PrequalIntroViewState,
            intentOrResponse: Input<*, *>
        ) -> ViewState<PrequalIntroViewState, PrequalIntroRequest> =
            { prevState: PrequalIntroViewState, intentOrResponse: Input<*, *> ->
                when (intentOrResponse) {
                    is Input.First -> {
                        // The cast assumes every First value is a PrequalIntroIntent; a different
                        // type would throw ClassCastException here.
                        mapIntentToNext(
                            prevState,
                            intentOrResponse.value as PrequalIntroIntent,
                            analyticsHub,
                            mode
                        )
                    }
                    is Input.Second -> ViewState.factory.idle()
                }
            }

        /**
         * Maps click intent to state and request
         * @param prevState the current view state
         * @param intent the interaction intent
         * @param analyticsHub the analytics hub
         * @param mode the prequal mode
         */
        fun mapIntentToNext(
            prevState: PrequalIntroViewState,
            intent: PrequalIntroIntent,
            analyticsHub: AnalyticsTracker,
            mode: PrequalMode
        ): ViewState<PrequalIntroViewState, PrequalIntroRequest> {
            // Any intent not matched below, not just a back click, falls through to
            // mapBackClickedToNext.
            return when (intent) {
                is PrequalIntroIntent.WhyAddCoApplicantClicked -> {
                    // Tracking runs on every mapping of this intent, even when the dialog is
                    // already showing.
                    analyticsHub.track(
                        PrequalAnalyticsEvents.prequalWhyAddCoapp(
                            mode
                        )
                    )
                    // Only the dialog flag changes; the copy text fields carry over from
                    // prevState.
                    ViewState.factory.data(prevState.copy(isCoAppDialogShowing = true))
                }

                is PrequalIntroIntent.NextClicked -> {
                    // The start event is tracked before the Finish request is built, so it fires
                    // even if the request is later not acted on.
                    analyticsHub.track(
                        PrequalAnalyticsEvents.prequalStart(
                            mode
                        )
                    )
                    // Emits only the request, without a new data state, so the screen keeps its
                    // current state.
                    ViewState.factory.requests(PrequalIntroRequest.Finish.INSTANCE)
                }

                is PrequalIntroIntent.CoAppDialogDismissed -> ViewState.factory.data(
                    prevState.copy(isCoAppDialogShowing = false)
                )
                else -> mapBackClickedToNext(prevState)
            }
        }

        private fun mapBackClickedToNext(
            state: PrequalIntroViewState
        ): ViewState<PrequalIntroViewState, PrequalIntroRequest> {
            return when {
                // For example, the first back press with the dialog open only closes it, and a
                // second back press then sends Cancel.
                state.isCoAppDialogShowing -> {
                    ViewState.factory.data(state.copy(isCoAppDialogShowing = false))
                }
                else -> {
                    // Request to leave the intro
                    ViewState.factory.requests(PrequalIntroRequest.Cancel.INSTANCE)
                }
            }
        }
    }
}
