/*
 * Maps each state to its vinError string, reading nothing else.
 */
package com.prilelin.blinkersnap.activity

import rx.functions.Func1

object StateHintMapper : Func1<SnapViewModel.State, String> {
    override fun call(state: SnapViewModel.State) = state.vinError
}
