/*
 * Bundles sort settings, facets and ranges, plus a text form of the selected facet filters.
 */
package com.prilelin.api.models

/** Model for ShopState. */
data class ShopState(
        val sortMode: SortMode,
        val sortDirection: SortDirection,
        val facets: List<Facet>,
        val ranges: Ranges
) {
    val appliedFacetFilters: String

    init {
        // Built once from each facet's selected filters as nested lists, e.g. "[[a], []]"; being
        // outside the constructor, equals ignores it.
        appliedFacetFilters = facets.map { it.filters.filter { it.selected } }.toString()
    }
}
