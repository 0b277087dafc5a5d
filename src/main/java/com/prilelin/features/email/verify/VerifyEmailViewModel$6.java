package com.prilelin.features.email.verify;

import rx.functions.Action1;

/**
 * Does nothing per item, because the analytics call already ran in doOnNext.
 */
final class VerifyEmailViewModel$6<T> implements Action1<VerifyEmailMVI.View.Action> {
    public static final VerifyEmailViewModel$6 INSTANCE = new VerifyEmailViewModel$6();

    @Override
    public final void call(VerifyEmailMVI.View.Action it) {
    }
}
