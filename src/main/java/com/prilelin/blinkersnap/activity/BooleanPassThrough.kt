/*
 * Returns each Boolean it receives unchanged, as an identity Func1.
 */
package com.prilelin.blinkersnap.activity

import rx.functions.Func1

object BooleanPassThrough : Func1<Boolean, Boolean> {
    override fun call(b: Boolean) = b
}
