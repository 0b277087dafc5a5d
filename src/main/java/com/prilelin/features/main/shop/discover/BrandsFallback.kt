/*
 * Maps any Throwable to a Brands event built with no arguments, ignoring the error.
 */
package com.prilelin.features.main.shop.discover

import rx.functions.Func1

object BrandsFallback : Func1<Throwable, ShopDiscoverViewModel.LoadListingsEvent> {
  override fun call(exception: Throwable) = ShopDiscoverViewModel.LoadListingsEvent.Brands()

}
