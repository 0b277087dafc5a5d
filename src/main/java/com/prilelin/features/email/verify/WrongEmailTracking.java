/*
 * Flat-map step for every view action: wraps the action in a one-item stream, keeps it only if it
 * is WrongEmailClicked, and tracks analytics as it passes.
 */
package com.prilelin.features.email.verify;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

final class WrongEmailTracking<T, R> implements Func1 {
    final VerifyEmailViewModel viewModel;

    WrongEmailTracking(VerifyEmailViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object call(Object o) {
        return call((VerifyEmailMVI.View.Action) o);
    }

    public final Observable<VerifyEmailMVI.View.Action> call(VerifyEmailMVI.View.Action action) {
        // For example, CloseClicked gives an empty stream, so nothing is tracked and nothing
        // reaches the subscriber.
        return Observable.just(action).filter((Func1) WrongEmailClickedFilter.INSTANCE).doOnNext((Action1) new WrongEmailAnalytics(this));
    }
}
