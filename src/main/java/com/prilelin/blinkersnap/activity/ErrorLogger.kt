package com.prilelin.blinkersnap.activity

import c.a.a_2
import rx.functions.Action1

object ErrorLogger : Action1<Throwable> {
    override fun call(e: Throwable) {
        // Each Throwable that reaches this action is passed to a_2.a.
        a_2.a(e)
    }
}
