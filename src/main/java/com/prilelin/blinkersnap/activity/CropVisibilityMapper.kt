/*
 * Maps each state to its isCprEnabled flag, reading no other field.
 */
package com.prilelin.blinkersnap.activity

import rx.functions.Func1

object CropVisibilityMapper : Func1<SnapViewModel.State, Boolean> {
    override fun call(state: SnapViewModel.State) = state.isCprEnabled
}
