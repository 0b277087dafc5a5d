package com.prilelin.mvi.base;

/**
 * Static shortcuts that delegate to Response2.factory. Each call returns a new Response2.
 */
public final class ResponseFactory {
    public static final Response2 loading() {
        return Response2.factory.loading();
    }

    public static final <T> Response2 success(T value) {
        return Response2.factory.success(value);
    }

    public static final <E> Response2 error(E error) {
        return Response2.factory.error(error);
    }
}
