/*
 * Maps any Throwable to a JustAddedListings event built with no arguments.
 */
package com.prilelin.features.main.shop.discover

import rx.functions.Func1

object JustAddedFallback : Func1<Throwable, ShopDiscoverViewModel.LoadListingsEvent> {
  override fun call(exception: Throwable) = ShopDiscoverViewModel.LoadListingsEvent.JustAddedListings()

}
