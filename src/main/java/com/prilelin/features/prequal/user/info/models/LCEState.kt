/*
 * Models a loading, content or error state, where content carries data of type T and an error
 * carries E; Loading uses Nothing for both, so through covariance it fits any LCEState.
 */
package com.prilelin.features.prequal.user.info.models

sealed class LCEState<out T, out E> {
    object Loading : LCEState<Nothing, Nothing>()

    data class Content<out T>(val data: T) : LCEState<T, Nothing>()
    data class Error<out E>(val error: E) : LCEState<Nothing, E>()

    /**
     * Each flag is computed once per instance on first access; Loading is a singleton, so an
     * identity check is enough.
     */
    val isLoading: Boolean by lazy { this === Loading }
    val isContent: Boolean by lazy { this is Content }
    val isError: Boolean by lazy { this is Error }

    /**
     * Folds the state into a single result by calling only the lambda that matches the current
     * case.
     */
    fun <R> map(
        mapLoading: () -> R,
        mapContent: (T) -> R,
        mapError: (E) -> R
    ): R = when (this) {
        is Loading -> mapLoading()
        is Content -> mapContent(data)
        is Error -> mapError(error)
    }

    companion object {
        fun loading(): LCEState<Nothing, Nothing> = Loading
        fun <T> content(data: T): LCEState<T, Nothing> = Content(data)
        fun <E> error(error: E): LCEState<Nothing, E> = Error(error)
    }
}
