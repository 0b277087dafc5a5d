/*
 * Maps a stream error to an AsyncResult for onErrorReturn. A RetrofitException becomes an error
 * result, and any other throwable is thrown again, so the stream still fails.
 */
package com.prilelin.mvi;

import com.prilelin.api.error.RetrofitException;

import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;

final class ErrorToResultMapper<T, R> implements Function<Throwable, AsyncResult<T>> {
    public static final ErrorToResultMapper INSTANCE = new ErrorToResultMapper();

    ErrorToResultMapper() {
    }

    public final AsyncResult<T> toErrorResult(Throwable error) {
        try {
            Intrinsics.checkParameterIsNotNull(error, "it");
            if (error instanceof RetrofitException) {
                return AsyncResultFactoryKt.error((RetrofitException) error);
            }
            throw error;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public AsyncResult<T> apply(Throwable error) {
        return toErrorResult(error);
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <E extends Throwable> RuntimeException rethrow(Throwable thrown) throws E {
        throw (E) thrown;
    }
}
