/*
 * Defines the contract for the shop list screen. The view emits Event values and can be told to
 * open a listing, and the view model holds state of type
 * RefreshRecyclerViewState<ShopListContent>.
 */
package com.prilelin.features.main.shop.details.list

import com.prilelin.base.viewmodel.version2.StatefulViewModel
import com.prilelin.base.viewmodel.version2.ViewEventSource
import com.prilelin.features.main.shop.ShopListingModel
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState
import rx.Observable

interface ShopListMVVM {
    interface ViewModel : StatefulViewModel<ShopListMVVM.View, RefreshRecyclerViewState<ShopListContent>> {
        val viewEvents: Observable<Event>
    }

    interface View : ViewEventSource<Event> {
        fun navigateToListing(model: ShopListingModel)
    }

    sealed class Event {
        object Refresh : Event()
        data class ItemClicked(val index: Int) : Event()
        object OpenFilters : Event()
        object ClearFilters : Event()
        object OpenSort : Event()
        /**
         * SetPosition is a plain class, not a data class, so two instances with the same position
         * do not compare equal.
         */
        class SetPosition(val position: Int) : Event()
    }
}
