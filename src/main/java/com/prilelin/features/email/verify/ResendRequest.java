/*
 * Maps each resend click to one resend attempt, whose outcome becomes a toast state on the view
 * model.
 */
package com.prilelin.features.email.verify;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import rx.Observable;
import rx.functions.Action0;
import rx.functions.Action1;

final class ResendRequest extends Lambda<Observable<Void>> implements Function1<VerifyEmailMVI.View.Action, Observable<Void>> {
    final VerifyEmailViewModel viewModel;

    ResendRequest(VerifyEmailViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Observable<Void> invoke(VerifyEmailMVI.View.Action it) {
        // onErrorComplete turns a failure into completion after the error toast is set, so one
        // failed send does not end the resend epic; toObservable then emits no items.
        return viewModel.resendVerification().doOnCompleted((Action0) new ResendSentToast(this)).doOnError((Action1) new ResendErrorToast(this)).onErrorComplete().toObservable();
    }
}
