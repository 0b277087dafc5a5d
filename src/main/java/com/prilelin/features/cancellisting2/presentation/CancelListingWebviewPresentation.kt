/*
 * Builds the view model for the cancel-listing web view by wiring a use case and a logger into a
 * UseCaseViewModel that starts on the provider's initial URL. nextMapper sends each incoming
 * intent or use-case response to a mapper that returns the next state. The back intent and the
 * cancel-success intent close the screen through the navigator, and a finished page load clears
 * the loading flag.
 */
package com.prilelin.features.cancellisting2.presentation

import com.prilelin.features.cancellisting2.CancelListingWebviewNavigator
import com.prilelin.features.cancellisting2.data.CancelListingIntent
import com.prilelin.features.cancellisting2.data.CancelListingRequest
import com.prilelin.features.cancellisting2.data.CancelListingResponse
import com.prilelin.features.cancellisting2.data.CancelListingViewState
import com.prilelin.features.cancellisting2.domain.CancelListingUrlProvider
import com.prilelin.mvi.MviContract
import com.prilelin.mvi.base.Init
import com.prilelin.mvi.base.MviLogger
import com.prilelin.mvi.base.UseCaseViewModel
import com.prilelin.mvi.base.ViewModel
import com.prilelin.mvi.base.ViewState
import io.andyfox.unions.Union2

class CancelListingWebviewPresentation(val navigator: CancelListingWebviewNavigator) {

    fun viewModel(
            useCase: ViewModel<CancelListingResponse, CancelListingRequest>,
            logger: MviLogger,
            urlProvider: CancelListingUrlProvider): MviContract.MviViewModel<CancelListingIntent, CancelListingViewState> {
        return UseCaseViewModel<CancelListingIntent, CancelListingViewState, CancelListingResponse, CancelListingRequest>(
                useCase,
                nextMapper,
                Init.factory.ofState(CancelListingViewState(urlProvider.initialUrl, isLoading = true)) as Init<CancelListingViewState, CancelListingRequest>,  // assume we're loading initially
                logger,
                "CancelListing")
    }

    /**
     * Navigator calls run inside the mapper, before it returns the unchanged state. Any intent not
     * listed falls through to else and keeps the state as it is.
     */
    private fun mapIntentToNext(state: CancelListingViewState, intent: CancelListingIntent): ViewState<CancelListingViewState, CancelListingRequest>
            = when (intent) {
        is CancelListingIntent.NavigateBack -> {
            navigator.finish()
            ViewState.factory.data(state)
        }
        is CancelListingIntent.CancelListingSuccess -> {
            navigator.finish()
            ViewState.factory.data(state)
        }
        is CancelListingIntent.URLFinishedLoading -> {
            // copy keeps initialURL and flips only isLoading; for example, (url, true) becomes
            // (url, false).
            ViewState.factory.data(state.copy(isLoading = false))
        }
        else -> ViewState.factory.data(state)
    }

    /**
     * Responses never change the state: every response maps back to the same state.
     */
    private fun mapResponseToNext(state: CancelListingViewState, response: CancelListingResponse): ViewState<CancelListingViewState, CancelListingRequest>
            = ViewState.factory.data(state)

    /**
     * Union2.First carries an intent and Union2.Second carries a use-case response, and the when
     * covers both.
     */
    private val nextMapper: (CancelListingViewState, Union2<CancelListingIntent, CancelListingResponse>) -> ViewState<CancelListingViewState, CancelListingRequest>
            = { state, action ->
        when (action) {
            is Union2.First -> {
                // Each branch casts value to the type its mapper takes; any other payload throws
                // ClassCastException.
                mapIntentToNext(state, action.value as CancelListingIntent)
            }
            is Union2.Second -> {
                mapResponseToNext(state, action.value as CancelListingResponse)
            }
        }
    }

}
