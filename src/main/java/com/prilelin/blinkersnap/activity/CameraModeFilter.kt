/*
 * Yields true only for states whose mode is Mode.Camera.
 */
package com.prilelin.blinkersnap.activity

import rx.functions.Func1

object CameraModeFilter : Func1<SnapViewModel.State, Boolean> {
    override fun call(state: SnapViewModel.State) = state.mode == SnapViewModel.Mode.Camera
}
