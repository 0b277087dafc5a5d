/*
 * Converts each ShopDiscoverMVVM.Event into a ViewModelEvent through ViewModelEvent.create, as a
 * stateless RxJava Func1.
 */
package com.prilelin.features.main.shop.discover

import rx.functions.Func1

/**
 * Wraps a [ShopDiscoverMVVM.Event] into a [ShopDiscoverViewModel.ViewModelEvent].
 */
internal object ShopDiscoverViewModelViewEvents :
        Func1<ShopDiscoverMVVM.Event, ShopDiscoverViewModel.ViewModelEvent> {
    /**
     * Picks the create overload that takes a view Event.
     */
    override fun call(event: ShopDiscoverMVVM.Event): ShopDiscoverViewModel.ViewModelEvent {
        return ShopDiscoverViewModel.ViewModelEvent.create(event)
    }
}
