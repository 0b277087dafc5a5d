/*
 * On a completed resend, asks the owning request's view model to switch into the sent-toast state.
 */
package com.prilelin.features.email.verify;

import rx.functions.Action0;

final class ResendSentToast implements Action0 {
    final ResendRequest resendRequest;

    @Override
    public final void call() {
        resendRequest.viewModel.onMessageSent();
    }

    ResendSentToast(ResendRequest resendRequest) {
        this.resendRequest = resendRequest;
    }
}
