/*
 * Switches a shop screen between a listings state and filter or sort states by merging events from
 * its own view and from the list, filter, sort and search view models into one serialized stream.
 * Each item is wrapped in a ViewModelEvent, whose reduceState hands it to the matching reduce
 * method, and that method replaces currentState. The constructor's deep action picks the starting
 * state. A hasSearchQueryChanged flag is set once any non-empty query arrives, and it is carried
 * into each Listings state built after that. View events flow only after attach forwards the
 * view's stream into the relay.
 */
package com.prilelin.features.main.shop.details

import com.prilelin.base.viewmodel.version2.RxViewModel2
import com.prilelin.features.main.shop.details.list.ShopListMVVM
import com.prilelin.features.main.shop.filter.ShopFilterMVVM
import com.prilelin.features.main.shop.search.ShopSearchMVVM
import com.prilelin.features.main.shop.sort.ShopSortMVVM
import com.jakewharton.rxrelay.PublishRelay
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import io.andyfox.unions.Union5
import rx.Observable
import javax.inject.Inject

class ShopDetailsViewModel @Inject constructor(
        shopListViewModel: ShopListMVVM.ViewModel,
        shopFilterViewModel: ShopFilterMVVM.ViewModel,
        shopSortViewModel: ShopSortMVVM.ViewModel,
        shopSearchViewModel: ShopSearchMVVM.ViewModel,
        deepAction: ShopDetailsActivity.DeepAction
) : RxViewModel2<ShopDetailsMVVM.View, ShopDetailsMVVM.ViewState>(
        when (deepAction) {
            ShopDetailsActivity.DeepAction.Sort -> ShopDetailsMVVM.ViewState.Sort
            ShopDetailsActivity.DeepAction.Filter -> ShopDetailsMVVM.ViewState.Filter
            /**
             * A Search deep action starts on listings with the search field shown and focused.
             */
            ShopDetailsActivity.DeepAction.Search -> ShopDetailsMVVM.ViewState.Listings(isShowingSearch = true, isFocusingSearch = true)

            ShopDetailsActivity.DeepAction.None -> ShopDetailsMVVM.ViewState.Listings(isShowingSearch = false, isFocusingSearch = false)
        }
), ShopDetailsMVVM.ViewModel {

    // The relay exists before any view is attached, so init can merge it; a PublishRelay does not
    // replay events to later subscribers.
    private val viewEventsRelay: PublishRelay<ShopDetailsMVVM.Event> = PublishRelay.create()
    // This flag is sticky: setHasSearchQueryChanged only ever moves it from false to true.
    private var hasSearchQueryChanged = false

    init {
        // serialize() makes the merged emissions sequential, so two reducers never update
        // currentState at the same time.
        val events: Observable<ViewModelEvent> = Observable.merge(
                viewEventsRelay.map { ViewModelEvent.create(it) },
                shopListViewModel.viewEvents.map { ViewModelEvent.create(it) },
                shopFilterViewModel.viewEvents.map { ViewModelEvent.create(it) },
                shopSortViewModel.viewEvents.map { ViewModelEvent.create(it) },
                shopSearchViewModel.state
                        .map { ViewModelEvent.create(it.searchQuery) }
        )
                .serialize()

        // Filter and sort events are reduced without reading their content, so any event from
        // those view models returns the screen to listings.
        events
                .bindToLifecycle(this)
                .subscribe { it.reduceState(::reduceDetailsEvent, ::reduceShopListEvent, { reduceShopFilterEvent() }, { reduceShopSortEvent() }, ::reduceSearchQueryEvent) }
    }

    // Once the flag is set it stays set.
    private fun setHasSearchQueryChanged(hasSearchQueryChanged: Boolean) {
        // For example, a call with true and then a call with false leaves the flag true, because
        // the guard skips the second assignment.
        if (this.hasSearchQueryChanged.not()) {
            this.hasSearchQueryChanged = hasSearchQueryChanged
        }
    }

    override fun attach(view: ShopDetailsMVVM.View) {
        view.events.bindToLifecycle(this)
                .subscribe(viewEventsRelay)
    }

    internal fun reduceDetailsEvent(event: ShopDetailsMVVM.Event) {
        // SearchHidden only collapses search while on listings and leaves Filter and Sort as they
        // are; SearchClicked and ListResumed always build a fresh Listings.
        currentState = when (event) {
            is ShopDetailsMVVM.Event.SearchHidden -> when (currentState) {
                is ShopDetailsMVVM.ViewState.Listings -> ShopDetailsMVVM.ViewState.Listings(isShowingSearch = false, isFocusingSearch = false, hasSearchQueryChanged = hasSearchQueryChanged)
                is ShopDetailsMVVM.ViewState.Filter, ShopDetailsMVVM.ViewState.Sort -> currentState
            }

            is ShopDetailsMVVM.Event.SearchClicked -> ShopDetailsMVVM.ViewState.Listings(isShowingSearch = true, isFocusingSearch = true, hasSearchQueryChanged = hasSearchQueryChanged)

            ShopDetailsMVVM.Event.ListResumed -> ShopDetailsMVVM.ViewState.Listings(isShowingSearch = false, isFocusingSearch = false, hasSearchQueryChanged = hasSearchQueryChanged)
        }
    }

    internal fun reduceSearchQueryEvent(searchQuery: String) {
        // An empty query, such as a cleared field, never resets the flag.
        if (searchQuery.isNotEmpty()) {
            setHasSearchQueryChanged(true)
        }
        // The local val shadows the property so that copy works on the smart-cast Listings; Filter
        // and Sort pick up the flag only when a later Listings is built.
        when (val currentState = currentState) {
            is ShopDetailsMVVM.ViewState.Listings -> {
                this.currentState = currentState.copy(hasSearchQueryChanged = hasSearchQueryChanged)
            }
            is ShopDetailsMVVM.ViewState.Filter -> {}
            ShopDetailsMVVM.ViewState.Sort -> {}
        }
    }

    internal fun reduceShopListEvent(event: ShopListMVVM.Event) {
        // Any other list event leaves the state unchanged.
        if (event == ShopListMVVM.Event.OpenFilters) {
            currentState = ShopDetailsMVVM.ViewState.Filter
        } else if (event == ShopListMVVM.Event.OpenSort) {
            currentState = ShopDetailsMVVM.ViewState.Sort
        }
    }

    internal fun reduceShopFilterEvent() {
        // This returns to listings with search hidden and shouldPopBackStack set, keeping the
        // sticky flag; reduceShopSortEvent builds the same state.
        currentState = ShopDetailsMVVM.ViewState.Listings(isShowingSearch = false, isFocusingSearch = false, shouldPopBackStack = true, hasSearchQueryChanged = hasSearchQueryChanged)
    }

    internal fun reduceShopSortEvent() {
        currentState = ShopDetailsMVVM.ViewState.Listings(isShowingSearch = false, isFocusingSearch = false, shouldPopBackStack = true, hasSearchQueryChanged = hasSearchQueryChanged)
    }

    // The position in the Union5 records which source an event came from, so a single Observable
    // can carry all five event types.
    internal class ViewModelEvent(
            private val event: Union5<out ShopDetailsMVVM.Event, out ShopListMVVM.Event, out ShopFilterMVVM.Event, out ShopSortMVVM.Event, String>) {

        fun reduceState(detailsAction: (ShopDetailsMVVM.Event) -> Unit,
                        listAction: (ShopListMVVM.Event) -> Unit,
                        filterAction: (ShopFilterMVVM.Event) -> Unit,
                        sortAction: (ShopSortMVVM.Event) -> Unit,
                        searchQueryAction: (String) -> Unit) {

            // Exactly one of the five actions runs, and it receives the unwrapped value.
            when (event) {
                is Union5.First -> detailsAction.invoke(event.value)
                is Union5.Second -> listAction.invoke(event.value)
                is Union5.Third -> filterAction.invoke(event.value)
                is Union5.Fourth -> sortAction.invoke(event.value)
                is Union5.Fifth -> searchQueryAction.invoke(event.value)
            }
        }

        /**
         * The overload chosen by the argument's static type fixes the union position, and a String
         * always lands in the Fifth branch as a search query.
         */
        companion object {
            fun create(event: ShopDetailsMVVM.Event) = ViewModelEvent(Union5.first(event))
            fun create(event: ShopListMVVM.Event) = ViewModelEvent(Union5.second(event))
            fun create(event: ShopFilterMVVM.Event) = ViewModelEvent(Union5.third(event))
            fun create(event: ShopSortMVVM.Event) = ViewModelEvent(Union5.fourth(event))
            fun create(searchQuery: String) = ViewModelEvent(Union5.fifth(searchQuery))
        }
    }
}
