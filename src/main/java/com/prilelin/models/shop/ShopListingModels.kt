package com.prilelin.models.shop

import com.prilelin.api.models.ShopListing
import com.prilelin.features.main.shop.ShopListingModel

/**
 * One list model per listing, in the same order.
 */
fun List<ShopListing>.toShopListingModels(): List<ShopListingModel> = map { ShopListingModel(it) }
