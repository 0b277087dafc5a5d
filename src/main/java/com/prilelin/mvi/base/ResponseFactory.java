package com.prilelin.mvi.base;

/**
 * Static shortcuts that delegate to Response2.Companion. Each call returns a new Response2.
 */
public final class ResponseFactory {
    public static final <T, E> Response2<T, E> loading() {
        return Response2.Companion.loading();
    }

    public static final <T, E> Response2<T, E> success(T value) {
        return Response2.Companion.success(value);
    }

    public static final <T, E> Response2<T, E> error(E error) {
        return Response2.Companion.error(error);
    }
}
