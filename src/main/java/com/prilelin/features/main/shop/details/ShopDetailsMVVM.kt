/*
 * Declares the shop details contract: the view emits Event values through ViewEventSource, and the
 * view model, a StatefulViewModel typed on View and ViewState, exposes ViewState values.
 */
package com.prilelin.features.main.shop.details

import com.prilelin.base.viewmodel.version2.StatefulViewModel
import com.prilelin.base.viewmodel.version2.ViewEventSource

interface ShopDetailsMVVM {

    sealed class Event {
        object SearchClicked: Event()
        object SearchHidden: Event()
        object ListResumed: Event()
    }
    sealed class ViewState {
        /**
         * Every flag defaults to false, so Listings() describes the list with search hidden.
         */
        data class Listings(
            val isShowingSearch: Boolean = false,
            val isFocusingSearch: Boolean = false,
            val shouldPopBackStack: Boolean = false,
            val hasSearchQueryChanged: Boolean = false
        ): ViewState()
        object Sort: ViewState()
        object Filter: ViewState()
    }

    interface ViewModel: StatefulViewModel<View, ViewState>

    interface View : ViewEventSource<Event>
}
