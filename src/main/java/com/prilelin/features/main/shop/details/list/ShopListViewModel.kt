/*
 * Drives a paged shop listing by merging shop data from the search engine and events from the view
 * into one serialized stream, reduced on the IO scheduler. Each shop data emission rebuilds the
 * RefreshRecyclerViewState: a refresh replaces the items, a page in flight keeps them, and a
 * finished page appends. View events request the next page near the list end, refresh, reset
 * filters, open a listing, or are re-emitted on viewEvents. View events reach the reducer only
 * after attach has stored the view and subscribed its events.
 */
package com.prilelin.features.main.shop.details.list

import timber.log.Timber
import com.prilelin.common.util.observeOnIo
import com.prilelin.models.shop.toShopListingModels
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.andyfox.unions.Union2
import io.andyfox.unions.Union3
import io.reactivex.BackpressureStrategy
import rx.Observable

/**
 * Starts in a loading state until the first shop data is reduced.
 */
class ShopListViewModel @javax.inject.Inject constructor(private val searchEngine: com.prilelin.features.main.shop.search.SearchEngine) : com.prilelin.base.viewmodel.version2.RxViewModel2<com.prilelin.features.main.shop.details.list.ShopListMVVM.View, com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState<com.prilelin.features.main.shop.details.list.ShopListContent>>(com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState.Companion.loading("", false)), com.prilelin.features.main.shop.details.list.ShopListMVVM.ViewModel {

    companion object {
        /**
         * Items from the end at which the next page is requested; with 30 items, a SetPosition of
         * 16 or more (16 + 14 >= 30) triggers paging.
         */
        private const val SCROLL_BUFFER = 14
    }

    /**
     * Outward relay; only OpenSort and OpenFilters are re-emitted here, unlike viewEventRelay,
     * which feeds the reducer.
     */
    override val viewEvents: com.jakewharton.rxrelay.PublishRelay<com.prilelin.features.main.shop.details.list.ShopListMVVM.Event> = com.jakewharton.rxrelay.PublishRelay.create()
    private lateinit var view: com.prilelin.features.main.shop.details.list.ShopListMVVM.View
    private val viewEventRelay: com.jakewharton.rxrelay.PublishRelay<com.prilelin.features.main.shop.details.list.ShopListMVVM.Event> = com.jakewharton.rxrelay.PublishRelay.create()
    /**
     * Mirrors canLoadMore of the last shop data, and a refresh sets it to true so paging is
     * allowed again.
     */
    private var moreListingsAvailable = false

    init {
        // Each source is wrapped in Union2 so reduceState can tell them apart; serialize stops the
        // two sources calling the reducer at the same time, and DROP discards shop data the stream
        // cannot keep up with.
        Observable
                .merge(
                        RxJavaInterop.toV1Observable(searchEngine.shopData, BackpressureStrategy.DROP)
                                .map { data -> Union2.first<com.prilelin.features.main.shop.ShopData, ShopListMVVM.Event>(data) },
                        viewEventRelay
                                .map { event -> Union2.second<com.prilelin.features.main.shop.ShopData, ShopListMVVM.Event>(event) }
                )
                .serialize()
                .observeOnIo()
                .bindToLifecycle(this)
                .subscribe(this::reduceState)
    }

    override fun attach(view: com.prilelin.features.main.shop.details.list.ShopListMVVM.View) {
        super.attach(view)
        this.view = view
        view.events.bindToLifecycle(this)
                .subscribe(viewEventRelay)
        val currentState = currentState
        // A view attaching while the state is still refreshing or in error triggers a first-page
        // load again.
        if (currentState.isRefreshing() || currentState.isError()) {
            loadListings(true)
        }

    }

    private fun reduceState(input: Union2<com.prilelin.features.main.shop.ShopData, com.prilelin.features.main.shop.details.list.ShopListMVVM.Event>) {
        if (input is Union2.First) {
            val data = input.value
            reduceShopData(data)
        } else if (input is Union2.Second) {
            val viewEvent = input.value
            reduceViewEvent(viewEvent)
        }
    }

    private fun reduceViewEvent(viewEvent: com.prilelin.features.main.shop.details.list.ShopListMVVM.Event) {
        val currentState = currentState
        if (viewEvent is com.prilelin.features.main.shop.details.list.ShopListMVVM.Event.SetPosition) {
            currentState.fold { content ->
                val threshold: Int? = if (viewEvent.position + SCROLL_BUFFER >= content.items.size && !content.isPaging && moreListingsAvailable) viewEvent.position else null
                threshold?.let {
                    // isPaging is set before the request so further scroll events cannot request
                    // the same page twice.
                    this.currentState = RefreshRecyclerViewState.Companion.content(content.copy(isPaging = true), false)
                    loadListings(false)
                }
            }
        } else if (viewEvent is ShopListMVVM.Event.Refresh) {
            reduceRefresh(currentState)
        } else if (viewEvent is ShopListMVVM.Event.ClearFilters) {
            searchEngine.resetFilters(true)
        } else if (viewEvent is ShopListMVVM.Event.OpenSort || viewEvent == ShopListMVVM.Event.OpenFilters) {
            viewEvents.call(viewEvent)
        } else if (viewEvent is ShopListMVVM.Event.ItemClicked) {
            val state = currentState.state
            // Only the content case (Union3.Second) navigates; the click index is used directly on
            // the current items.
            when (state) {
                is Union3.First -> { }
                is Union3.Second -> view.navigateToListing(state.value.items[viewEvent.index])
                is Union3.Third -> { }
            }
        }
    }

    private fun reduceRefresh(currentState: com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState<com.prilelin.features.main.shop.details.list.ShopListContent>) {
        // A refresh already in progress ignores the event; otherwise the current state is kept
        // with its refreshing flag set to true.
        if (!currentState.isRefreshing()) {
            this.currentState = currentState.copy(currentState.state, true)
            loadListings(true)
        }
    }

    private fun reduceShopData(data: com.prilelin.features.main.shop.ShopData) {
        moreListingsAvailable = data.canLoadMore
        currentState = getStateFromData(data)
    }

    private fun getStateFromData(data: com.prilelin.features.main.shop.ShopData): com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState<com.prilelin.features.main.shop.details.list.ShopListContent> {
        // Reads the state from before this update, so appending builds on the items already shown.
        val listings = getShopListingsFromShopData(currentState, data)

        // if we are loading and refreshing all content can be removed
        val contentIsRemoved = data.isLoading && data.isRefreshing
        // A result with no listings becomes an error state.
        return if (listings.isEmpty()) {
            RefreshRecyclerViewState.Companion.error("", contentIsRemoved)
        } else {
            RefreshRecyclerViewState.Companion.content(
                    ShopListContent(
                            listings,
                            data.filtersActive,
                            data.isSortActive,
                            data.totalResults,
                            isPaging = data.isLoading
                    ),
                    contentIsRemoved)

        }
    }

    private fun getShopListingsFromShopData(
            oldState: com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState<com.prilelin.features.main.shop.details.list.ShopListContent>,
            data: com.prilelin.features.main.shop.ShopData): List<com.prilelin.features.main.shop.ShopListingModel> {
        // fold yields null when there is no content, which the fallback below covers; with 20 old
        // items and a finished, non-refresh page of 20 results, the list becomes 40.
        return oldState.fold { content ->
            if (data.isRefreshing) {
                // listing is newly refreshed or list is empty
                data.results.toShopListingModels()
            } else if (data.isLoading) {
                // the next page is on its way: the loading data still holds the last page's results
                content.items
            } else {
                (content.items + data.results.toShopListingModels()).toList()
            }
        }
                // without content this is the same as loading the first time
                ?: data.results.toShopListingModels()
    }

    private fun loadListings(isRefresh: Boolean) {
        // A refresh always proceeds and allows paging again; a next-page request stops while the
        // last data reported no more results.
        if (isRefresh) {
            moreListingsAvailable = true
        } else if (!moreListingsAvailable) {
            Timber.i("ignoring... No more pages to load")
            return
        }
        if (isRefresh) {
            searchEngine.loadFirstPage()
        } else {
            searchEngine.loadNextPage()
        }
    }

}
