package com.prilelin.features.refi.terms.authorize

import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsParentDrivers.Response.RefiFetchResponse
import com.prilelin.features.refi.terms.authorize.AuthorizeRefiTermsParentView.ViewState

/**
 * Folds the refi fetch responses of the parent screen into its state, keeping each fetch's refetch
 * flag; intents and anything else leave the state as it is.
 */
object AuthorizeRefiTermsParentStateReducer {

    fun stateReducer(): (ViewState, Any) -> ViewState = { state, input ->
        when (input) {
            is RefiFetchResponse.Loading -> ViewState.LoadingRefi(input.refetch)
            is RefiFetchResponse.Success -> ViewState.FinishedLoadingRefi(input.refetch)
            is RefiFetchResponse.Failure -> ViewState.FailedLoadingRefi(input.refetch)
            else -> state
        }
    }
}
