/*
 * Extracts the mode from each state, leaving other fields unread.
 */
package com.prilelin.blinkersnap.activity

import rx.functions.Func1

object ModeMapper : Func1<SnapViewModel.State, SnapViewModel.Mode> {
    override fun call(state: SnapViewModel.State) = state.mode
}
