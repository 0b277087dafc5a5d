/*
 * Converts each LoadListingsEvent into a ViewModelEvent through ViewModelEvent.create, as a
 * stateless RxJava Func1 singleton.
 */
package com.prilelin.features.main.shop.discover

import rx.functions.Func1

/**
 * Wraps a [ShopDiscoverViewModel.LoadListingsEvent] into a [ShopDiscoverViewModel.ViewModelEvent].
 */
internal object ShopDiscoverViewModelLoadListingEvents :
        Func1<ShopDiscoverViewModel.LoadListingsEvent, ShopDiscoverViewModel.ViewModelEvent> {
    /**
     * Picks the create overload that takes a LoadListingsEvent.
     */
    override fun call(event: ShopDiscoverViewModel.LoadListingsEvent): ShopDiscoverViewModel.ViewModelEvent {
        return ShopDiscoverViewModel.ViewModelEvent.create(event)
    }
}
