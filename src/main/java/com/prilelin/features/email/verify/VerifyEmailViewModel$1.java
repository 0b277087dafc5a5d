package com.prilelin.features.email.verify;

import rx.functions.Func1;

/**
 * Filter that lets only ResendVerificationEmailClicked into the resend stream.
 */
final class VerifyEmailViewModel$1<T, R> implements Func1 {
    public static final VerifyEmailViewModel$1 INSTANCE = new VerifyEmailViewModel$1();

    @Override
    public Object call(Object o) {
        return call((VerifyEmailMVI.View.Action) o);
    }

    public final boolean call(VerifyEmailMVI.View.Action it) {
        return it == VerifyEmailMVI.View.Action.ResendVerificationEmailClicked;
    }
}
