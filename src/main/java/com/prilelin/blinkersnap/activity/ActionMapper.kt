/*
 * Maps any Void emission, including null, to the shared Reset action.
 */
package com.prilelin.blinkersnap.activity

import rx.functions.Func1

object ActionMapper : Func1<Void, SnapViewModel.Action> {
    override fun call(v: Void?) = SnapViewModel.Action.Reset.INSTANCE
}
