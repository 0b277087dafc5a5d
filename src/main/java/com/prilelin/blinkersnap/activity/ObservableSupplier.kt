package com.prilelin.blinkersnap.activity

import rx.Observable
import rx.functions.Func1

class ObservableSupplier(private val observable: Observable<SnapViewModel.Action.ModeSelected>) :
        Func1<Void?, Observable<SnapViewModel.Action.ModeSelected>> {
    /**
     * Ignores its input and returns the same observable on every call.
     */
    override fun call(v: Void?) = observable
}
