/*
 * On a failed resend, asks the owning request's view model to show the error toast; the throwable
 * itself is ignored.
 */
package com.prilelin.features.email.verify;

import rx.functions.Action1;

final class ResendErrorToast<T> implements Action1<Throwable> {
    final ResendRequest resendRequest;

    @Override
    public final void call(Throwable p1) {
        resendRequest.viewModel.onMessageSentError();
    }

    ResendErrorToast(ResendRequest resendRequest) {
        this.resendRequest = resendRequest;
    }
}
