package com.prilelin.features.email.verify;

import rx.functions.Action1;

/**
 * Ignores the error itself and moves the state to the "Error sending email" toast.
 */
final class ResendErrorToast<T> implements Action1<Throwable> {
    final ResendRequest this$0;

    @Override
    public final void call(Throwable p1) {
        this$0.this$0.onMessageSentError();
    }

    ResendErrorToast(ResendRequest lambda) {
        this.this$0 = lambda;
    }
}
