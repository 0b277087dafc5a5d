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
import com.prilelin.mvi.base.ViewModelUseCase
import com.prilelin.mvi.base.ViewState
import io.a.a.a_2

class CancelListingWebviewPresentation(val navigator: CancelListingWebviewNavigator) {

    fun viewModel(
            useCase: ViewModelUseCase<CancelListingResponse, CancelListingRequest>,
            logger: MviLogger,
            urlProvider: CancelListingUrlProvider): MviContract.ViewModel<CancelListingIntent, CancelListingViewState> {
        return UseCaseViewModel(
                useCase,
                nextMapper,
                Init.fromState(CancelListingViewState(urlProvider.initialUrl, isLoading = true)),  // assume we're loading initially
                logger,
                "CancelListing")
    }

    private fun mapIntentToNext(state: CancelListingViewState, intent: CancelListingIntent): ViewState<CancelListingViewState, CancelListingRequest>
            = when (intent) {
        // Leaving and a successful cancel both close the screen and keep the state as it is.
        CancelListingIntent.NavigateBack -> {
            navigator.finish()
            ViewState.factory.ofState(state)
        }
        CancelListingIntent.CancelListingSuccess -> {
            navigator.finish()
            ViewState.factory.ofState(state)
        }
        // Only the loading flag changes; initialURL stays the same.
        CancelListingIntent.URLFinishedLoading -> {
            ViewState.factory.ofState(state.copy(isLoading = false))
        }
    }

    /**
     * No response changes the state.
     */
    private fun mapResponseToNext(state: CancelListingViewState, response: CancelListingResponse): ViewState<CancelListingViewState, CancelListingRequest>
            = ViewState.factory.ofState(state)

    private val nextMapper: (CancelListingViewState, a_2<out CancelListingIntent, CancelListingResponse>) -> ViewState<CancelListingViewState, CancelListingRequest>
            = { state, action ->
        when (action) {
            is a_2.b_2 -> {
                // Each branch casts a() to the type its mapper takes; any other payload throws
                // ClassCastException.
                mapIntentToNext(state, action.a() as CancelListingIntent)
            }
            is a_2.c_2 -> {
                mapResponseToNext(state, action.a() as CancelListingResponse)
            }
        }
    }

}
