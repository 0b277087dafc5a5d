package com.prilelin.mvi

import io.reactivex.Observable

/** The Kotlin callers' name for the static AsyncResultsKt.toAsyncResult. */
fun <T> Observable<AsyncResult<T>>.toAsyncResult(): Observable<AsyncResult<T>> = AsyncResultsKt.toAsyncResult(this)
