package com.prilelin.common.util

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** `disposables += subscription`, as the view models and use cases keep their subscriptions. */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}
