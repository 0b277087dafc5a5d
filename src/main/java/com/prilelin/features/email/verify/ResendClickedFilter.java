/*
 * Rx predicate that lets only ResendVerificationEmailClicked actions into the resend epic.
 */
package com.prilelin.features.email.verify;

import rx.functions.Func1;

final class ResendClickedFilter<T, R> implements Func1 {
    public static final ResendClickedFilter INSTANCE = new ResendClickedFilter();

    /**
     * Raw Func1 entry point that Rx calls; it casts the item and delegates to the typed overload,
     * returning the boolean boxed.
     */
    @Override
    public Object call(Object o) {
        return call((VerifyEmailMVI.View.Action) o);
    }

    public final boolean call(VerifyEmailMVI.View.Action it) {
        return it == VerifyEmailMVI.View.Action.ResendVerificationEmailClicked;
    }
}
