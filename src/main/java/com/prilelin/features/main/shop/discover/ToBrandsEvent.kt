/*
 * Wraps a brand list in a Brands event. BrandsFallback builds the same event with no list.
 */
package com.prilelin.features.main.shop.discover

import com.prilelin.features.main.shop.brands.ShopBrand
import rx.functions.Func1

object ToBrandsEvent : Func1<List<ShopBrand>, ShopDiscoverViewModel.LoadListingsEvent> {
  /**
   * The list is passed as it is, with no sorting or trimming here.
   */
  override fun call(brands: List<ShopBrand>): ShopDiscoverViewModel.LoadListingsEvent {
    return ShopDiscoverViewModel.LoadListingsEvent.Brands(brands)
  }
}
