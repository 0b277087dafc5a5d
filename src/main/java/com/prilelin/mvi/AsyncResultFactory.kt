/*
 * Builds AsyncResult values for the loading, success and error cases, each wrapping the matching
 * Union3 case, and getOrThrow reads the value back out.
 */
package com.prilelin.mvi

import io.andyfox.unions.Union3

fun <T> loading(): AsyncResult<T> = AsyncResult(Union3.first(InProgress))

fun <T> success(value: T): AsyncResult<T> = AsyncResult(Union3.second(value))

fun <T> error(error: Throwable): AsyncResult<T> = AsyncResult(Union3.third(error))

/**
 * The asyncResult-prefixed builders delegate to loading, success and error and give the same
 * results.
 */
fun <T> asyncResultLoading(): AsyncResult<T> = loading()

fun <T> asyncResultSuccess(value: T): AsyncResult<T> = success(value)

fun <T> asyncResultError(error: Throwable): AsyncResult<T> = error(error)

/** The value; throws the error of a failed result, and IllegalStateException while loading. */
fun <T> AsyncResult<T>.getOrThrow(): T = union.let {
    when (it) {
        is Union3.First -> throw IllegalStateException("AsyncResult is still loading")
        is Union3.Second -> it.value
        is Union3.Third -> throw it.value
    }
}
