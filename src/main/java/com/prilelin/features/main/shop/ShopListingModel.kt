/*
 * Wraps a single ShopListing in a value type with data-class equality.
 */
package com.prilelin.features.main.shop

import com.prilelin.api.models.ShopListing

data class ShopListingModel(val listing: ShopListing)
