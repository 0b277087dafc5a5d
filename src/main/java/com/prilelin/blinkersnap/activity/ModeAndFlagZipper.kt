/*
 * Combines a mode and a Boolean flag into a Pair, mode first.
 */
package com.prilelin.blinkersnap.activity

import rx.functions.Func2

object ModeAndFlagZipper :
        Func2<SnapViewModel.Mode, Boolean, Pair<SnapViewModel.Mode, Boolean>> {
    override fun call(mode: SnapViewModel.Mode, shouldReset: Boolean) = mode to shouldReset
}
