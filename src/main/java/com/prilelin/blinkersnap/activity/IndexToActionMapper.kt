/*
 * Turns an index into a ModeChanged action carrying modes[index] when the index is in range.
 */
package com.prilelin.blinkersnap.activity

import rx.functions.Func1

class IndexToActionMapper(private val modes: Array<SnapViewModel.Mode>) : Func1<Int, SnapViewModel.Action.ModeChanged> {
    override fun call(it: Int): SnapViewModel.Action.ModeChanged {
        // Out-of-range input falls back to Mode.Vin: with three modes, index 3 or -1 gives Vin,
        // and an empty array always gives Vin.
        val mode = (if (it <= modes.lastIndex && it >= 0) modes[it] else SnapViewModel.Mode.Vin)
        return SnapViewModel.Action.ModeChanged(mode)
    }
}
