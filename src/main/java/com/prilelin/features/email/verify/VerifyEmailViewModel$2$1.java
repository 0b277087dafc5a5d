package com.prilelin.features.email.verify;

import rx.functions.Action0;

/**
 * Action0 that moves the state to the "Email Sent" toast through onMessageSent.
 */
final class VerifyEmailViewModel$2$1 implements Action0 {
    final VerifyEmailViewModel$2 this$0;

    @Override
    public final void call() {
        this$0.this$0.onMessageSent();
    }

    VerifyEmailViewModel$2$1(VerifyEmailViewModel$2 lambda) {
        this.this$0 = lambda;
    }
}
