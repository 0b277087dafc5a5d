package com.prilelin.mvi.base

// The Kotlin use cases' shorthand for the Response2 factory.

fun <T, E> T.asSuccessMessage(): Response2<T, E> = ResponseFactory.success(this)

fun <T, E> asLoadingMessage(): Response2<T, E> = ResponseFactory.loading()

fun <T, E> errorResponse(error: E): Response2<T, E> = ResponseFactory.error(error)
