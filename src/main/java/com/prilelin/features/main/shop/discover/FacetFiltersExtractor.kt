/*
 * Maps a Facet to its list of filters as a stateless singleton, usable wherever a one-argument
 * Kotlin function taking a Facet is expected.
 */
package com.prilelin.features.main.shop.discover

import com.prilelin.api.models.Facet
import com.prilelin.api.models.FacetFilter

import kotlin.jvm.internal.Lambda

/**
 * Returns the [FacetFilter]s of a [Facet].
 */
internal object FacetFiltersExtractor : Lambda<List<FacetFilter>>(1), Function1<Facet, List<FacetFilter>> {
    override fun invoke(it: Facet): List<FacetFilter> {
        return it.filters
    }
}
