/*
 * Error handler for the toast-shown epic, such as a state outside both known kinds; logs it
 * through Timber at debug level.
 */
package com.prilelin.features.email.verify;

import rx.functions.Action1;

import timber.log.Timber;

final class ToastErrorLogger<T> implements Action1<Throwable> {
    public static final ToastErrorLogger INSTANCE = new ToastErrorLogger();

    @Override
    public final void call(Throwable throwable) {
        Timber.d(String.valueOf(throwable));
    }
}
