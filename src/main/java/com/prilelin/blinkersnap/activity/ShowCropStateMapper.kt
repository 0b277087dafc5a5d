/*
 * Maps each state to isCprEnabled, the field CropVisibilityMapper also reads.
 */
package com.prilelin.blinkersnap.activity

import rx.functions.Func1

object ShowCropStateMapper : Func1<SnapViewModel.State, Boolean> {
    override fun call(state: SnapViewModel.State) = state.isCprEnabled
}
