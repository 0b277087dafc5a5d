package com.prilelin.api.models

/**
 * Filters that differ only in name, selection or subCount compare equal, so list lookups match on
 * paramName alone.
 */
data class FacetFilter(
    val name: String,
    val paramName: String,
    val selected: Boolean,
    val subCount: Int? = null
){
    // Filters are considered equal when their param names match.
    override fun equals(other: Any?): Boolean = (other as? FacetFilter)?.paramName == this.paramName

    override fun hashCode(): Int = paramName.hashCode()
}
