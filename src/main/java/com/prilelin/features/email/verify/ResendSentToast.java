package com.prilelin.features.email.verify;

import rx.functions.Action0;

/**
 * Action0 that moves the state to the "Email Sent" toast through onMessageSent.
 */
final class ResendSentToast implements Action0 {
    final ResendRequest this$0;

    @Override
    public final void call() {
        this$0.this$0.onMessageSent();
    }

    ResendSentToast(ResendRequest lambda) {
        this.this$0 = lambda;
    }
}
