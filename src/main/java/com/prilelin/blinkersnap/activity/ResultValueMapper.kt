/*
 * Maps a state to its result, substituting Unit when the result is null.
 */
package com.prilelin.blinkersnap.activity

import rx.functions.Func1

class ResultValueMapper : Func1<SnapViewModel.State, Any?> {
    override fun call(state: SnapViewModel.State) = state.result ?: Unit
}
