/*
 * Maps each state to its isCameraButtonEnabled flag and nothing else.
 */
package com.prilelin.blinkersnap.activity

import rx.functions.Func1

object ProcessingStateMapper : Func1<SnapViewModel.State, Boolean> {
    override fun call(state: SnapViewModel.State) = state.isCameraButtonEnabled
}
