package com.prilelin.models.shop

import com.prilelin.api.models.FacetFilter
import com.prilelin.models.SpinnerData

/**
 * The "All" facet that the search answers with beside the real values; choosing it clears the
 * filter.
 */
val FacetFilter.isAllFilter: Boolean
    get() = paramName == "all"

/**
 * A spinner over the facets' names that shows the selected facet, or the first one when none is.
 */
fun selectFacets(facets: List<FacetFilter>): SpinnerData<CharSequence> =
    SpinnerData<CharSequence>(facets.map { it.name }, (facets.firstOrNull { it.selected } ?: facets.firstOrNull())?.name)
