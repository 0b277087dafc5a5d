/*
 * Maps any Throwable to a TopListings event built with no arguments, ignoring the error.
 */
package com.prilelin.features.main.shop.discover

import rx.functions.Func1

object TopPicksFallback : Func1<Throwable, ShopDiscoverViewModel.LoadListingsEvent> {
  override fun call(exception: Throwable) = ShopDiscoverViewModel.LoadListingsEvent.TopListings()

}
