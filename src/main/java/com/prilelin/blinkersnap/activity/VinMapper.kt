/*
 * Maps each state to its plateError string, reading nothing else.
 */
package com.prilelin.blinkersnap.activity

import rx.functions.Func1

object VinMapper : Func1<SnapViewModel.State, String> {
    override fun call(state: SnapViewModel.State) = state.plateError
}
