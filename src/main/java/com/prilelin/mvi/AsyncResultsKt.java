/*
 * Wraps an AsyncResult stream so subscribers first get a loading result and then the source's
 * items. A RetrofitException error arrives as a final error item rather than as an error signal.
 */
package com.prilelin.mvi;

import io.reactivex.Observable;
import kotlin.jvm.internal.Intrinsics;

public final class AsyncResultsKt {
    public static final <T> Observable<AsyncResult<T>> toAsyncResult(Observable<AsyncResult<T>> observable) {
        Intrinsics.checkParameterIsNotNull(observable, "receiver$0");
        Observable<AsyncResult<T>> result = observable.onErrorReturn(ErrorToResultMapper.INSTANCE).startWith(AsyncResultFactoryKt.asyncResultLoading());
        Intrinsics.checkExpressionValueIsNotNull(result, "this\n    .onErrorReturn \u2026ith(asyncResultLoading())");
        return result;
    }
}
