/*
 * Represents the same kind of state as LCEState but without an error case: a value is either
 * Loading or Content holding data of type T.
 */
package com.prilelin.features.prequal.user.info.models

sealed class LCState<out T> {
    object Loading : LCState<Nothing>()

    data class Content<out T>(val data: T) : LCState<T>()

    val isLoading: Boolean by lazy { this === Loading }
    val isContent: Boolean by lazy { this is Content }

    /**
     * The when covers both sealed subclasses, so adding a subclass makes this method fail to
     * compile.
     */
    fun <R> map(
        mapLoading: () -> R,
        mapContent: (T) -> R
    ): R = when (this) {
        is Loading -> mapLoading()
        is Content -> mapContent(data)
    }

    companion object {
        fun loading(): LCState<Nothing> = Loading
        fun <T> content(data: T): LCState<T> = Content(data)
    }
}
