/*
 * Error handler for the resend epic; logs the throwable's text at debug level through Timber, with
 * null printing as null.
 */
package com.prilelin.features.email.verify;

import rx.functions.Action1;

import timber.log.Timber;

final class ResendErrorLogger<T> implements Action1<Throwable> {
    public static final ResendErrorLogger INSTANCE = new ResendErrorLogger();

    @Override
    public final void call(Throwable throwable) {
        Timber.d(String.valueOf(throwable));
    }
}
