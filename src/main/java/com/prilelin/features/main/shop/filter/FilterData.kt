/*
 * Bundles what the shop filter code needs at once: applied SearchFilters, Ranges, result count,
 * facet filter lists and a loading flag, with data-class equality and copy.
 */
package com.prilelin.features.main.shop.filter

import com.prilelin.api.models.FacetFilter
import com.prilelin.api.models.Ranges
import com.prilelin.api.models.SearchFilters

data class FilterData(
    public val appliedFilters: SearchFilters,
    public val resultCount: Int,
    public val ranges: Ranges,
    public val fuelTypes: List<FacetFilter>,
    public val drivetrains: List<FacetFilter>,
    public val transmissions: List<FacetFilter>,
    public val isLoading: Boolean
)
