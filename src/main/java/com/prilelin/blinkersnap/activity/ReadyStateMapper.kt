package com.prilelin.blinkersnap.activity

import rx.functions.Func1

object ReadyStateMapper : Func1<SnapViewModel.State, Boolean> {
    /**
     * Reads isSubmitEnabled from each state; no other field is consulted.
     */
    override fun call(state: SnapViewModel.State) = state.isSubmitEnabled
}
