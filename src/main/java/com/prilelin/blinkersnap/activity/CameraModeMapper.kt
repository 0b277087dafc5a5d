/*
 * Maps each state to true exactly when its mode is Mode.Camera.
 */
package com.prilelin.blinkersnap.activity

import rx.functions.Func1

object CameraModeMapper : Func1<SnapViewModel.State, Boolean> {
    override fun call(state: SnapViewModel.State) = state.mode == SnapViewModel.Mode.Camera
}
