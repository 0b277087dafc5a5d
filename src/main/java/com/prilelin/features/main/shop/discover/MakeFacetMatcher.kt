package com.prilelin.features.main.shop.discover

import com.prilelin.api.models.Facet

import kotlin.jvm.internal.Lambda

/**
 * Matches a [Facet] whose [Facet.name] is [Facet.Type.Make].
 */
internal object MakeFacetMatcher : Lambda<Boolean>(1), Function1<Facet, Boolean> {
    override fun invoke(it: Facet): Boolean {
        // Only facets whose name equals Make pass this check.
        return it.name == Facet.Type.Make
    }
}
