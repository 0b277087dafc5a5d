/*
 * Converts each TransactionDialog into a ViewModelEvent through ViewModelEvent.create, as a
 * stateless RxJava Func1 singleton.
 */
package com.prilelin.features.main.shop.discover

import rx.functions.Func1

/**
 * Wraps a [ShopDiscoverMVVM.TransactionDialog] into a [ShopDiscoverViewModel.ViewModelEvent].
 */
internal object ShopDiscoverViewModelDialogEvents :
        Func1<ShopDiscoverMVVM.TransactionDialog, ShopDiscoverViewModel.ViewModelEvent> {
    /**
     * Holds no state, so one shared instance serves every stream.
     */
    override fun call(dialog: ShopDiscoverMVVM.TransactionDialog): ShopDiscoverViewModel.ViewModelEvent {
        return ShopDiscoverViewModel.ViewModelEvent.create(dialog)
    }
}
