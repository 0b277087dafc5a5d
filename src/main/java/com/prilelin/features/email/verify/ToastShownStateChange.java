/*
 * Flat-map step for ToastShown actions: the action's value is unused, and each action becomes a
 * one-item stream that clears the toast.
 */
package com.prilelin.features.email.verify;

import java.util.concurrent.Callable;

import kotlin.Unit;

import rx.Observable;
import rx.functions.Func1;

final class ToastShownStateChange<T, R> implements Func1 {
    final VerifyEmailViewModel viewModel;

    ToastShownStateChange(VerifyEmailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object call(Object o) {
        return call((VerifyEmailMVI.View.Action) o);
    }

    public final Observable<Unit> call(VerifyEmailMVI.View.Action it) {
        // fromCallable defers the state change until flatMap subscribes, and routes any throw to
        // the error handler.
        return Observable.fromCallable((Callable) new ToastShownCallable(this));
    }
}
