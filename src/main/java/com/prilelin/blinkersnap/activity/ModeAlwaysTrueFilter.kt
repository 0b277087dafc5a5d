/*
 * Accepts every Mode value, returning true whatever its argument.
 */
package com.prilelin.blinkersnap.activity

import rx.functions.Func1

object ModeAlwaysTrueFilter: Func1<SnapViewModel.Mode, Boolean> {
    override fun call(t: SnapViewModel.Mode) = true
}
