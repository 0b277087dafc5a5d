/*
 * Maps each state to its vin string and reads no other field.
 */
package com.prilelin.blinkersnap.activity

import rx.functions.Func1

object StateTextMapper : Func1<SnapViewModel.State, String> {
    override fun call(state: SnapViewModel.State) = state.vin
}
