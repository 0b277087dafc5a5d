/*
 * Maps each state to its plate string, reading no other field.
 */
package com.prilelin.blinkersnap.activity

import rx.functions.Func1

object PlateTextMapper : Func1<SnapViewModel.State, String> {
    override fun call(state: SnapViewModel.State) = state.plate
}
