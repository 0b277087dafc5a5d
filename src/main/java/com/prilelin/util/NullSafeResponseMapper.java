/*
 * An RxJava Func1 that turns a possibly null response into an Observable. A non-null value is
 * emitted once, and a null becomes an error, so flatMap can route missing responses to onError.
 */
package com.prilelin.util;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;
import rx.functions.Func1;

public final class NullSafeResponseMapper<T> implements Func1 {
    private Throwable throwable;
    private String message = "No response for request. Please try again.";

    @Override
    public Object call(Object response) {
        return this.toObservable((T) response);
    }

    public NullSafeResponseMapper() {

    }

    public NullSafeResponseMapper(String message) {
        Intrinsics.checkParameterIsNotNull(message, "message");
        this.message = message;
    }

    public Observable<T> toObservable(T item) {
        Observable observable;
        // For a null item, throwable is used if set. Otherwise the error is an
        // IllegalArgumentException carrying message, which is the default text unless the String
        // constructor replaced it.
        if (item == null) {
            if (this.throwable != null) {
                observable = Observable.error(this.throwable);
                Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.error(throwable)");
            } else {
                observable = (Observable)Observable.error(new IllegalArgumentException(message));
                Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.error(Illegal\u2026gumentException(message))");
            }
        } else {
            observable = Observable.just(item);
            Intrinsics.checkExpressionValueIsNotNull(observable, "Observable.just(response)");
        }

        return observable;
    }
}
