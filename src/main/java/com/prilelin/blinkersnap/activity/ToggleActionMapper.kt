/*
 * Maps any Boolean, true or false, to the shared Toggle action.
 */
package com.prilelin.blinkersnap.activity

import rx.functions.Func1

object ToggleActionMapper : Func1<Boolean, SnapViewModel.Action> {
    override fun call(b: Boolean) = SnapViewModel.Action.Toggle.INSTANCE
}
