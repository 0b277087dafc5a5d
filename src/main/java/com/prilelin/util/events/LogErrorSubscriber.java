package com.prilelin.util.events;

import rx.Observer;

/**
 * Simple observer that logs all error events and ignores everything else.
 */
public class LogErrorSubscriber<T> implements Observer<T> {

    /**
     * Completion and items are ignored; only errors have an effect.
     */
    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        // Hands the throwable and its message to timber.log.Timber.v.
        timber.log.Timber.v(e, e.getMessage());
    }

    @Override
    public void onNext(T t) {

    }
}
