/*
 * Yields true only when the value is a SnapData, so null yields false.
 */
package com.prilelin.blinkersnap.activity

import rx.functions.Func1

object SnapDataFilter : Func1<Any?, Boolean> {
    override fun call(data: Any?) = data is SnapData
}
