package com.prilelin.mvi.base

// The Kotlin use cases' shorthand for the Response factory.

fun <T, E> T.asSuccessMessage(): Response<T, E> = ResponseFactory.success(this)

fun <T, E> asLoadingMessage(): Response<T, E> = ResponseFactory.loading()

fun <T, E> errorResponse(error: E): Response<T, E> = ResponseFactory.error(error)
