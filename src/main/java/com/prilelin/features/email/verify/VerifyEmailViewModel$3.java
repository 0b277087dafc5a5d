package com.prilelin.features.email.verify;

import rx.functions.Action1;

/**
 * Does nothing per item, because the state changes happen inside the resend stream.
 */
final class VerifyEmailViewModel$3<T> implements Action1<Void> {
    public static final VerifyEmailViewModel$3 INSTANCE = new VerifyEmailViewModel$3();

    @Override
    public final void call(Void it) {
    }
}
