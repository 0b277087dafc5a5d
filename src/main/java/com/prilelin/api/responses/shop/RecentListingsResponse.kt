/*
 * Holds a non-null list of ShopListing values from one response.
 */
package com.prilelin.api.responses.shop

import com.prilelin.api.models.ShopListing

data class RecentListingsResponse(
    val listings: List<ShopListing>
)
