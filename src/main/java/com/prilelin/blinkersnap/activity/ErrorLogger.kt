package com.prilelin.blinkersnap.activity

import timber.log.Timber
import rx.functions.Action1

object ErrorLogger : Action1<Throwable> {
    override fun call(e: Throwable) {
        // Each Throwable that reaches this action is logged by Timber.
        Timber.e(e)
    }
}
