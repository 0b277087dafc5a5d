/*
 * Holds search metadata, facets, listings and ranges from one response.
 */
package com.prilelin.api.responses.shop

import com.prilelin.api.models.Facet
import com.prilelin.api.models.Ranges
import com.prilelin.api.models.SearchMeta
import com.prilelin.api.models.ShopListing

data class SearchListingsResponse(
    val meta: SearchMeta,
    val facets: List<Facet>,
    val results: List<ShopListing>,
    val ranges: Ranges
) {
    /**
     * Compares page times perPage with total, e.g. page 2, perPage 20, total 45: 40 < 45 gives
     * true.
     */
    fun moreListingsAvailable(): Boolean {
        return (meta.page * meta.perPage) < meta.total
    }
}
