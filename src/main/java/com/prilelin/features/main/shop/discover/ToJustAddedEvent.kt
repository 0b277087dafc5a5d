/*
 * Wraps already mapped listing models in a JustAddedListings event. JustAddedFallback builds the
 * empty form.
 */
package com.prilelin.features.main.shop.discover

import com.prilelin.features.main.shop.ShopListingModel
import rx.functions.Func1

object ToJustAddedEvent : Func1<List<ShopListingModel>, ShopDiscoverViewModel.LoadListingsEvent> {
  override fun call(listings: List<ShopListingModel>) = ShopDiscoverViewModel.LoadListingsEvent.JustAddedListings(listings)
}
