/*
 * Keeps the shop search state and publishes it through four behavior relays. Each public mutator
 * rewrites the stored request, updates the matching cached state through a setter that both stores
 * and emits it, then runs a search. A search response feeds onShopResponse (listings, paging,
 * facets) and onFilterResponse (totals, ranges, facet filter lists). Filter changes wait in
 * tempRequest; they reach the request only when applyFilters runs, which reuses the pending
 * response instead of searching again.
 */
package com.prilelin.features.main.shop.search

import com.prilelin.api.models.Facet
import com.prilelin.api.models.FacetFilter
import com.prilelin.api.models.Ranges
import com.prilelin.api.models.SearchFilters
import com.prilelin.api.models.SearchMeta
import com.prilelin.api.models.ShopListing
import com.prilelin.api.requests.shop.ShopSearchRequest
import com.prilelin.api.responses.shop.SearchListingsResponse
import com.prilelin.features.main.shop.ShopData
import com.prilelin.features.main.shop.filter.FilterData
import com.prilelin.features.main.shop.sort.SortData
import com.prilelin.repos.shop.ShopSearchRepo
import com.jakewharton.rxrelay2.BehaviorRelay
import io.reactivex.Single
import javax.inject.Inject

/**
 * The request is replaced with a copy on every change; setting page back to 1 is how a fresh
 * search is started.
 */
class SearchEngineImpl @Inject constructor(private val manager: ShopSearchRepo, private var request: ShopSearchRequest) : SearchEngine {

    override val shopData: BehaviorRelay<ShopData> = BehaviorRelay.create()
    override val searchData: BehaviorRelay<SearchData> = BehaviorRelay.create()
    override val sortData: BehaviorRelay<SortData> = BehaviorRelay.create()
    override val filterData: BehaviorRelay<FilterData> = BehaviorRelay.create()
    private var shop: ShopData = ShopData(listOf(), true, 0, 0, false, false, false)
    private var search: SearchData = SearchData(emptyList(),  emptyList() )
    private var sort: SortData = SortData()
    private var filter: FilterData = FilterData(SearchFilters(), 0, Ranges.DEFAULT, emptyList(), emptyList(), emptyList(), false)

    //Request with updated filters that have not been applied yet.
    private var tempRequest: ShopSearchRequest? = null

    /**
     * Set only by onShopResponse, so loadNextPage needs one shop response to have arrived first.
     */
    private lateinit var shopResponse: SearchListingsResponse
    /**
     * Set only by onFilterResponse, so applyFilters needs one filter or shop response to have
     * arrived first.
     */
    private lateinit var filterResponse: SearchListingsResponse

    /**
     * BehaviorRelay replays its latest value, so subscribers see loading states before any search
     * has been run.
     */
    init {
        setShop(shop.copy(isLoading = true, isRefreshing = request.page ==1))
        setFilter(filter.copy(isLoading = true))
    }

    /**
     * Each setter keeps the private field and the relay in step, because later copies are built
     * from the private field.
     */
    private fun setShop(shopData: ShopData){
        shop = shopData
        this.shopData.accept(shopData)
    }

    private fun setSearch(searchData: SearchData){
        search = searchData
        this.searchData.accept(searchData)
    }

    private fun setSort(sortData: SortData){
        sort = sortData
        this.sortData.accept(sortData)
    }

    private fun setFilter(filterData: FilterData){
        filter = filterData
        this.filterData.accept(filterData)
    }

    override fun setSearchQuery(facetFilters: List<FacetFilter>) {
        // Only each filter's paramName goes into the request, while the full FacetFilter objects
        // are kept in search state.
        request = request.copy(page = 1, queries = facetFilters.map { it.paramName })
        setSearch(search.copy(searchQuery = facetFilters))
        submit()
    }

    override fun updateSort(sort: SortData) {
        request = request.copy(page = 1, sortMode = sort.sortMode, sortDirection = sort.sortDirection)

        setSort(SortData(sort.sortMode, sort.sortDirection))
        // Sort counts as active only when both mode and direction are non-null.
        setShop(shop.copy(isSortActive = (sort.sortMode != null
                        && sort.sortDirection != null)))

        submit()
    }

    override fun updateFilters(filters: SearchFilters, applyNow: Boolean) {

        setFilter(filter.copy(appliedFilters = filters, isLoading = true))
        // Built from the current request, so the pending search keeps the query and sort in use
        // now.
        tempRequest = request.copy(page = 1, searchFilters = filters)

        manager.searchListings(tempRequest!!)
                .subscribe( {
                    onFilterResponse(it)
                    // Applying happens inside the callback, so filterResponse already holds this
                    // response when applyFilters reads it.
                    if(applyNow) applyFilters()
                }, { onError(it) })
    }

    override fun applyFilters() {
        // Only page and searchFilters are taken from the pending request, so query or sort changes
        // made since updateFilters are kept; with nothing pending the request stays as it is.
        request = tempRequest?.let { request.copy(page = it.page, searchFilters = it.searchFilters) } ?: request
        tempRequest = null
        setShop(shop.copy(filtersActive = filter.appliedFilters.appliedFilters()))

        // No new search is run: the pending filter response becomes the shop result and
        // shopResponse, so the next page continues from it.
        onShopResponse(filterResponse)
    }

    override fun resetFilters(resetSearch: Boolean) {

        if(resetSearch) {
            request = request.copy(page = 1, queries = emptyList())
            setSearch(search.copy(searchQuery = emptyList()))
        }

        // The defaults keep the current latLng with distance 500, and applyNow makes them take
        // effect once loaded.
        updateFilters(SearchFilters(latLng = filter.appliedFilters.latLng, distance = 500), true)

    }

    override fun loadFirstPage() {
        request = request.copy(page = 1)
        submit()
    }

    override fun loadNextPage() {
        // The page comes from the last response, not the request; a response for page 2 leads to a
        // request for page 3.
        request = request.copy(page = shopResponse.meta.page + 1)

        submit()
    }

    override fun getShopItems(request: ShopSearchRequest): Single<List<ShopListing>> {
        return manager.searchListings(request).map { toShopData(it) }.map{it.results}
    }

    override fun getSearchItems(request: ShopSearchRequest): Single<List<Facet>> {
       return manager.searchListings(request).map { toSearchData(it) }.map { it.facets }
    }

    override fun getMeta(request: ShopSearchRequest): Single<SearchMeta> {
        return manager.searchListings(request).map { it.meta }
    }

    /**
     * Uses a new Totals request, ignoring the current filters and query.
     */
    override fun getRanges() = manager.searchListings(ShopSearchRequest(searchMode = ShopSearchRequest.SearchMode.Totals))
            .map { it.ranges }

    private fun submit() {

        setShop(shop.copy(isLoading = true, isRefreshing = request.page ==1))

        manager.searchListings(request)
                .subscribe( {
                    // One response refreshes both the listing state and the filter state.
                    onShopResponse(it); onFilterResponse(it)
                }, { onError(it) })
    }

    private fun onShopResponse(shopResponse: SearchListingsResponse){
        this.shopResponse = shopResponse
        setShop(toShopData(shopResponse))
        setSearch(toSearchData(shopResponse))
    }

    private fun onFilterResponse(filterResponse: SearchListingsResponse){
        this.filterResponse = filterResponse
        setFilter(filter.copy(resultCount = filterResponse.meta.total, ranges = filterResponse.ranges,
                fuelTypes = toFuelTypes(filterResponse),
                drivetrains = toDrivetrains(filterResponse),
                transmissions =  toTransmissions(filterResponse),
                isLoading = false))
    }

    /**
     * Errors are printed and the shop and filter states stop loading; a failed listings page adds
     * no results.
     */
    private fun onError(e: Throwable) {
        e.printStackTrace()
        // Results are cleared only if a shop load was running, so a failed filter search leaves
        // the listings untouched.
        if (shop.isLoading) setShop(shop.copy(isLoading = false, results = emptyList()))
        setFilter(filter.copy(isLoading = false))
    }

    private fun toShopData(response: SearchListingsResponse) =
            shop.copy(
                        results = response.results,
                        canLoadMore = response.meta.total > (response.meta.page* response.meta.perPage),
                        totalResults = response.meta.total,
                        isSortActive = (this.sort.sortDirection != null && this.sort.sortMode != null),
                        isLoading = false,
                        isRefreshing = this.request.page == 1)

    private fun toSearchData(response: SearchListingsResponse) =
            search.copy(facets = response.facets)

    /**
     * first throws NoSuchElementException when the response has no facet of this type; the same
     * holds for the two functions below.
     */
    private fun toFuelTypes(response: SearchListingsResponse) =
            response.facets.first { it.name == Facet.Type.FuelType }.filters

    private fun toDrivetrains(response: SearchListingsResponse) =
            response.facets.first { it.name == Facet.Type.Drivetrain }.filters

    private fun toTransmissions(response: SearchListingsResponse) =
            response.facets.first { it.name == Facet.Type.Transmission }.filters

}
