/*
 * A view model for shop search that turns search engine results into make and model filters and
 * publishes them as the view state's available facets. Filters already in the engine's current
 * search query are dropped, and the rest are narrowed by the text the user types. Query text from
 * view events is parsed back into filters and sent to the engine. Three subjects keep the latest
 * filter list, query and input. Nothing flows until attach subscribes to them, and every stream is
 * bound to the view model's lifecycle.
 */
package com.prilelin.features.main.shop.search

import com.prilelin.analytics.breadcrumb.Logger
import com.prilelin.api.models.Facet
import com.prilelin.api.models.FacetFilter
import com.prilelin.base.viewmodel.version2.RxViewModel2
import com.trello.rxlifecycle.kotlin.bindToLifecycle
import hu.akarnokd.rxjava.interop.RxJavaInterop
import io.reactivex.BackpressureStrategy
import rx.Observable
import rx.subjects.BehaviorSubject
import javax.inject.Inject

class ShopSearchViewModel @Inject constructor(
        private val searchEngine: SearchEngine,
        private val breadcrumber: Logger
) : RxViewModel2<ShopSearchMVVM.View, ShopSearchMVVM.ViewState>(ShopSearchMVVM.ViewState("", emptyList())),
        ShopSearchMVVM.ViewModel {

    companion object {
        /**
         * The list order sets the sort order used by FacetSortComparator, with Make before
         * MakeModel; the set gives fast membership checks.
         */
        private val FILTER_NAMES = listOf(Facet.Type.Make, Facet.Type.MakeModel)
        private val FILTER_NAMES_LOOKUP = HashSet(FILTER_NAMES)
        private const val ALL = "all"
        private const val SPLIT_REGEX = ","
    }

    /**
     * A BehaviorSubject replays its latest list, so queryToFilters and the filters chain still see
     * the list even when they subscribe after it has been emitted.
     */
    private val allFilters = BehaviorSubject.create<List<FacetFilter>>()
    private val querySubject = BehaviorSubject.create<String>()
    /**
     * Has no initial value, so filterInput emits nothing until the view sends its first
     * InputChanged event.
     */
    private val inputSubject = BehaviorSubject.create<String>()

    override fun attach(view: ShopSearchMVVM.View) {
        // Make and model filters in FILTER_NAMES order, without the "all" entries
        val searchFilters = RxJavaInterop.toV1Observable(
                searchEngine.searchData.map {
                    // Folds from an empty list, so a search result with no make or model
                    // facet yields an empty filter list.
                    it.facets.asSequence()
                            .filter { FILTER_NAMES_LOOKUP.contains(it.name) }
                            .sortedWith(FacetSortComparator)
                            .map {
                                it.filters.filter {
                                    it.paramName != ALL
                                }
                            }.fold(emptyList<FacetFilter>()) { a, b -> a + b }
                },
                BackpressureStrategy.DROP
        )

        // After an error is logged, this subscription ends and no further filter lists reach
        // allFilters.
        searchFilters.bindToLifecycle(this)
                .subscribe({ allFilters.onNext(it) }, { breadcrumber.logException(it) })

        // Each new filter list rebuilds the query mapping and replays the last query, which can
        // produce an equal list again; distinctUntilChanged stops an equal list from being sent to
        // the engine twice in a row.
        queryToFilters().distinctUntilChanged().bindToLifecycle(this)
                .subscribe({ searchEngine.setSearchQuery(it) }, { it.printStackTrace() })

        // switchMap drops the previous inner stream whenever a new filter list or search result
        // arrives, so only the newest list is filtered.
        val filters = allFilters.switchMap {
            removeSelectedFilters(it)
        }.switchMap { filterInput(it) }

        filters.bindToLifecycle(this)
                .subscribe({ newFilters -> currentState.copy(availableFacets = newFilters).also { currentState = it } }, Throwable::printStackTrace)

        view.events.bindToLifecycle(this).run {
            subscribe({ onEvent(it) }, Throwable::printStackTrace)
        }
    }

    private fun onEvent(event: ShopSearchMVVM.Event) {
        when (event) {
            is ShopSearchMVVM.Event.QueryChanged -> {
                // The raw text is stored in the state before it is parsed into filters.
                currentState = currentState.copy(searchQuery = event.query)
                querySubject.onNext(event.query)
            }
            is ShopSearchMVVM.Event.InputChanged -> {
                inputSubject.onNext(event.input)
            }
            // The view model ignores this event.
            ShopSearchMVVM.Event.SideMenuClick -> {}
        }
    }

    // Turns the comma separated query back into the known filters, keyed by name
    private fun queryToFilters() = allFilters.flatMap {
        // If two filters share a name, the later one wins in the map.
        Observable.from(it).toMap { it.name }
    }.switchMap { filtersMap ->
        querySubject.distinctUntilChanged().switchMap {
            // For example, "Audi,,BMW" splits into "Audi", "" and "BMW"; the empty part is
            // dropped, and so is any name not in the map.
            Observable.from(it.split(SPLIT_REGEX.toRegex()))
                    .filter { it.isNotEmpty() }
                    .filter { filtersMap.containsKey(it) }
                    .map { filtersMap[it] as FacetFilter }
                    .toList()
        }
    }

    // The given filters minus those already in the current search query
    private fun removeSelectedFilters(filters: List<FacetFilter>) =
            RxJavaInterop.toV1Observable(searchEngine.searchData, BackpressureStrategy.DROP)
                    .map { it.searchQuery }
                    .map { enabledFilters ->
                        filters.toMutableList().apply { removeAll(enabledFilters) }
                    }

    /**
     * Empty input passes the list through unchanged. Otherwise the match is a case-insensitive
     * substring test, so typing "bm" keeps "BMW".
     */
    private fun filterInput(filters: List<FacetFilter>) = inputSubject.switchMap {
        when (it.isEmpty()) {
            true -> Observable.just(filters)
            else -> Observable.from(filters)
                    .filter { filter ->
                        filter.name.toLowerCase().contains(it.toLowerCase())
                    }
                    .toList()
        }
    }

    private object FacetSortComparator : Comparator<Facet> {
        /**
         * Facets are ranked by their position in FILTER_NAMES. Names outside that list would rank
         * -1, but those facets are removed before sorting.
         */
        override fun compare(facet1: Facet, facet2: Facet) =
                FILTER_NAMES.indexOf(facet1.name) - FILTER_NAMES.indexOf(facet2.name)
    }
}
