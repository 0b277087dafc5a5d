/*
 * Converts raw shop listings to listing models and keeps no more than the first ten.
 */
package com.prilelin.features.main.shop.discover

import com.prilelin.api.models.ShopListing
import com.prilelin.features.main.shop.ShopListingModel
import com.prilelin.models.shop.toShopListingModels
import rx.functions.Func1

object JustAddedListingsMapper : Func1<List<ShopListing>, List<ShopListingModel>> {
  override fun call(listings: List<ShopListing>): List<ShopListingModel> {
    // The whole list is converted before take(10). A list of 25 gives 10 models, and a list of 4
    // stays at 4.
    return listings.toShopListingModels().take(10)
  }

}
