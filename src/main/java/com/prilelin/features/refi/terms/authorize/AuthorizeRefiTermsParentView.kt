/*
 * Declares the one intent that fetches a refi by id and the view states for loading it; every
 * state except Idle carries the refetch flag.
 */
package com.prilelin.features.refi.terms.authorize

import com.prilelin.mvi.DefaultStateHolder

object AuthorizeRefiTermsParentView {

    sealed class Intents {
        data class FetchRefi(val refiId: Int, val refetch: Boolean) : Intents()
    }

    sealed class ViewState : DefaultStateHolder() {

        object Idle : ViewState()

        data class LoadingRefi(val refetch: Boolean): ViewState()

        data class FinishedLoadingRefi(val refetch: Boolean) : ViewState()

        data class FailedLoadingRefi(val refetch: Boolean) : ViewState()
    }
}
