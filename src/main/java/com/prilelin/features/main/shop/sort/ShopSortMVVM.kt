/*
 * Defines the contract between the sort screen and its view model: the view emits Event values,
 * and the view model publishes a ViewState holding the sort to mark as applied.
 */
package com.prilelin.features.main.shop.sort

import com.prilelin.base.viewmodel.version2.StatefulViewModel
import com.prilelin.base.viewmodel.version2.ViewEventSource

import rx.Observable

interface ShopSortMVVM {

    sealed class Event {
        class SortSelected(val sort: SortData) : Event()

        object ClearClicked : Event()
    }

    data class ViewState(val appliedSort: SortData)
    interface View : ViewEventSource<Event>
    interface ViewModel : StatefulViewModel<ShopSortMVVM.View, ShopSortMVVM.ViewState> {

        val viewEvents : Observable<Event>
    }


}
