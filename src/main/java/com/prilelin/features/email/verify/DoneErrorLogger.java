/*
 * Error handler for the view model's navigation epic: logs the throwable's text at debug level
 * through Timber, with a null throwable printing as null.
 */
package com.prilelin.features.email.verify;

import rx.functions.Action1;

import timber.log.Timber;

final class DoneErrorLogger<T> implements Action1<Throwable> {
    public static final DoneErrorLogger INSTANCE = new DoneErrorLogger();

    @Override
    public final void call(Throwable throwable) {
        Timber.d(String.valueOf(throwable));
    }
}
