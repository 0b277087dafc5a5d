package com.prilelin.features.email.verify;

import rx.functions.Action1;

import timber.log.Timber;

/**
 * Logs resend stream errors at debug level. The stream ends after an error.
 */
final class VerifyEmailViewModel$4<T> implements Action1<Throwable> {
    public static final VerifyEmailViewModel$4 INSTANCE = new VerifyEmailViewModel$4();

    @Override
    public final void call(Throwable throwable) {
        Timber.d(String.valueOf(throwable));
    }
}
