package com.prilelin.features.main.shop.discover

import com.prilelin.api.models.FacetFilter
import java.util.Comparator

// Orders brands by descending sub count, then by name ignoring case.
object BrandsComparator : Comparator<FacetFilter> {
  override fun compare(first: FacetFilter, second: FacetFilter): Int {
    // Null sub counts sort as zero; comparing second to first makes the order descending, e.g. 5
    // before 3.
    val comparison = (second.subCount ?: 0).compareTo(first.subCount ?: 0)
    return if (comparison == 0) first.name.compareTo(second.name, ignoreCase = true)
    else comparison
  }
}
