package com.prilelin.common.util

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/** `disposables += subscription`, as the view models and use cases keep their subscriptions. */
operator fun CompositeDisposable.plusAssign(disposable: Disposable) {
    add(disposable)
}

/** Maps each item and drops those that map to null. */
fun <T, R> rx.Observable<T>.mapOptional(mapper: (T) -> R?): rx.Observable<R> =
        map { mapper(it) }.filter { it != null }.map { it!! }
