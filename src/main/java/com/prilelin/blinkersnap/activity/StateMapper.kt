/*
 * Maps each state to its state string field and nothing else.
 */
package com.prilelin.blinkersnap.activity

import rx.functions.Func1

object StateMapper : Func1<SnapViewModel.State, String> {
    override fun call(state: SnapViewModel.State) = state.state
}
