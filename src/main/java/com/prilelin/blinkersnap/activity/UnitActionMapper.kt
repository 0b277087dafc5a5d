/*
 * Maps each Unit emission to the shared Tap action instance.
 */
package com.prilelin.blinkersnap.activity

import rx.functions.Func1

object UnitActionMapper : Func1<Unit, SnapViewModel.Action> {
    override fun call(q: Unit) = SnapViewModel.Action.Tap.INSTANCE
}
