/*
 * Immutable pairing of the facets returned by a search with the currently selected query filters.
 */
package com.prilelin.features.main.shop.search

import com.prilelin.api.models.Facet
import com.prilelin.api.models.FacetFilter

data class SearchData(val facets: List<Facet>, val searchQuery: List<FacetFilter>)
