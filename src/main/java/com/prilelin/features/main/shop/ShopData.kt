/*
 * Holds one snapshot of shop search state: the loaded listings together with paging, filter, sort
 * and loading flags.
 */
package com.prilelin.features.main.shop

import com.prilelin.api.models.ShopListing

data class ShopData(
        val results: List<ShopListing>,
        val canLoadMore: Boolean,
        val totalResults: Int,
        val filtersActive: Int,
        val isSortActive: Boolean,
        val isLoading: Boolean,
        val isRefreshing: Boolean
)
