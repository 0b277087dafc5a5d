/*
 * Maps each state to its hasError flag and reads nothing else.
 */
package com.prilelin.blinkersnap.activity

import rx.functions.Func1

object ErrorStateMapper : Func1<SnapViewModel.State, Boolean> {
    override fun call(state: SnapViewModel.State) = state.hasError
}
