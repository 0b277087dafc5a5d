package com.prilelin.mvi.base;

/**
 * Static shortcuts that delegate to Response.Companion. Each call returns a new Response.
 */
public final class ResponseFactory {
    public static final <T, E> Response<T, E> loading() {
        return Response.Companion.loading();
    }

    public static final <T, E> Response<T, E> success(T value) {
        return Response.Companion.success(value);
    }

    public static final <T, E> Response<T, E> error(E error) {
        return Response.Companion.error(error);
    }
}
