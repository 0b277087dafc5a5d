package com.prilelin.features.email.verify;

import rx.functions.Action1;

import timber.log.Timber;

/**
 * Logs errors from the done and navigation stream. That stream ends after an error.
 */
final class VerifyEmailViewModel$13<T> implements Action1<Throwable> {
    public static final VerifyEmailViewModel$13 INSTANCE = new VerifyEmailViewModel$13();

    @Override
    public final void call(Throwable throwable) {
        Timber.d(String.valueOf(throwable));
    }
}
