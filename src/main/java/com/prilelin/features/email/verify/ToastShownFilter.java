/*
 * Rx predicate that lets only ToastShown actions reach the state change that clears the toast;
 * every other action is dropped from that epic.
 */
package com.prilelin.features.email.verify;

import rx.functions.Func1;

final class ToastShownFilter<T, R> implements Func1 {
    public static final ToastShownFilter INSTANCE = new ToastShownFilter();

    @Override
    public Object call(Object o) {
        return call((VerifyEmailMVI.View.Action) o);
    }

    public final boolean call(VerifyEmailMVI.View.Action it) {
        return it == VerifyEmailMVI.View.Action.ToastShown;
    }
}
