package com.prilelin.mvi

import io.andyfox.unions.Union3

/** What a loading AsyncResult holds. */
object InProgress

/**
 * The state of one asynchronous call: still in progress, its value, or the error it failed with
 * (the first, second and third case of [union]). Built by the functions of AsyncResultFactory.kt.
 */
data class AsyncResult<out T>(val union: Union3<InProgress, T, Throwable>)
