package com.prilelin.features.main.shop.search

import com.prilelin.api.models.Facet
import com.prilelin.api.models.FacetFilter
import com.prilelin.api.models.Ranges
import com.prilelin.api.models.SearchFilters
import com.prilelin.api.models.SearchMeta
import com.prilelin.api.models.ShopListing
import com.prilelin.api.requests.shop.ShopSearchRequest
import com.prilelin.features.main.shop.ShopData
import com.prilelin.features.main.shop.filter.FilterData
import com.prilelin.features.main.shop.sort.SortData
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Holds the shop search state behind four streams; the mutating calls below report their results
 * through these streams, not through return values.
 */
interface SearchEngine {

    /**
     * Listings page with paging, total, sort and loading flags.
     */
    val shopData: Observable<ShopData>

    /**
     * Facets of the latest response plus the facet filters chosen as search query.
     */
    val searchData: Observable<SearchData>

    /**
     * Current sort mode and direction; the sort counts as selected only when both are set.
     */
    val sortData: Observable<SortData>

    /**
     * Pending filters with their total, ranges and option lists; they may not be applied to
     * [shopData] yet.
     */
    val filterData: Observable<FilterData>

    /**
     * Loads the first page of listings as well as filter list with up to date
     * total and range data. [shopData] will be reloaded with the first page.
     */
    fun loadFirstPage()

    /**
     * Loads the next page of listings and replaces the page of listings in [shopData] with
     * the new page.
     */
    fun loadNextPage()

    /**
     * applies the given facet filters as search query to the current request and reloads the first page with it.
     * [shopData] will be reloaded with the first page.
     * Existing filters will be applied.
     */
    fun setSearchQuery(facetFilters: List<FacetFilter>)

    /**
     * Apply the provided sort order to the current request and reloads the first page with it.
     * [shopData] will be reloaded with the first page.
     * Existing filters will be applied.
     */
    fun updateSort(sort: SortData)

    /**
     * Stores the provided filters on a pending request and loads it. [filterData] will be updated
     * with total and range data.
     * @param applyNow If set to true, will apply the filters once the pending request has loaded
     */
    fun updateFilters(filters: SearchFilters, applyNow: Boolean = false)

    /**
     * Applies the last set of filters provided to [updateFilters].
     */
    fun applyFilters()

    /**
     * Resets the filters to their defaults (keeping the location) and applies them.
     * If [resetSearch] is true, the search query is cleared as well.
     */
    fun resetFilters(resetSearch: Boolean = false)

    /**
     * Executes the search and returns a Single with the contents of the requested page
     * Does not modify or emit [shopData]
     * @param request The search request to execute
     */
    fun getShopItems(request: ShopSearchRequest) : Single<List<ShopListing>>

    /**
     * Executes the search and returns a Single with all facets
     * Does not modify or emit [shopData]
     * @param request The search request to execute
     */
    fun getSearchItems(request: ShopSearchRequest) : Single<List<Facet>>

    /**
     * Executes the search and returns a Single with the contents of the high level metadata for
     * total counts etc
     * Does not modify or emit [shopData]
     * @param request The search request to execute
     */
    fun getMeta(request: ShopSearchRequest) : Single<SearchMeta>

    /**
     * Executes a totals search and returns its range data. Does not modify or emit [shopData].
     */
    fun getRanges() : Single<Ranges>
}
