/*
 * Pushes each load-listings event into the relay given at construction, so only current
 * subscribers receive it.
 */
package com.prilelin.features.main.shop.discover

import com.jakewharton.rxrelay.PublishRelay

class LoadListingsEventForwarder(private val loadListingsEventRelay: PublishRelay<ShopDiscoverViewModel.LoadListingsEvent>) :
    (ShopDiscoverViewModel.LoadListingsEvent) -> Unit {
  override fun invoke(event: ShopDiscoverViewModel.LoadListingsEvent) = loadListingsEventRelay.call(event)
}
