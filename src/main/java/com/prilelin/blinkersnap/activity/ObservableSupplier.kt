/*
 * Ignores its Void argument and returns the ModeChanged observable given at construction on every
 * call.
 */
package com.prilelin.blinkersnap.activity

import rx.Observable
import rx.functions.Func1

class ObservableSupplier(private val observable: Observable<SnapViewModel.Action.ModeChanged>) :
        Func1<Void?, Observable<SnapViewModel.Action.ModeChanged>> {
    override fun call(v: Void?) = observable
}
