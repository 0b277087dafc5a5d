package com.prilelin.models.shop

import com.prilelin.api.models.FacetFilter
import com.prilelin.api.models.ShopListing
import com.prilelin.features.main.shop.ShopListingModel
import com.prilelin.models.SpinnerData

/**
 * The back end lists an "all" facet first in each facet group; choosing it clears that filter.
 */
val FacetFilter.isAllFilter: Boolean
    get() = paramName == "all"

/**
 * The facet names as spinner options, with the selected facet's name as the selection.
 */
fun selectFacets(facets: List<FacetFilter>): SpinnerData<CharSequence> =
        SpinnerData(facets.map { it.name }, facets.firstOrNull { it.selected }?.name)

fun List<ShopListing>.toShopListingModels(): List<ShopListingModel> = map { ShopListingModel(it) }
