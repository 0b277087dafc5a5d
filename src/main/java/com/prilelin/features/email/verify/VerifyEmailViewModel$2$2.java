package com.prilelin.features.email.verify;

import rx.functions.Action1;

/**
 * Ignores the error itself and moves the state to the "Error sending email" toast.
 */
final class VerifyEmailViewModel$2$2<T> implements Action1<Throwable> {
    final VerifyEmailViewModel$2 this$0;

    @Override
    public final void call(Throwable p1) {
        this$0.this$0.onMessageSentError();
    }

    VerifyEmailViewModel$2$2(VerifyEmailViewModel$2 lambda) {
        this.this$0 = lambda;
    }
}
