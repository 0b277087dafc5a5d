/*
 * Error handler for the wrong-email epic; logs the throwable's text at debug level through Timber,
 * after which that subscription has ended.
 */
package com.prilelin.features.email.verify;

import rx.functions.Action1;

import timber.log.Timber;

final class WrongEmailErrorLogger<T> implements Action1<Throwable> {
    public static final WrongEmailErrorLogger INSTANCE = new WrongEmailErrorLogger();

    @Override
    public final void call(Throwable throwable) {
        Timber.d(String.valueOf(throwable));
    }
}
