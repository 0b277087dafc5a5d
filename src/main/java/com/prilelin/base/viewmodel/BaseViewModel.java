/*
 * Collects rx subscriptions in a CompositeSubscription and unsubscribes all of them in dispose. A
 * second dispose call still unsubscribes, but it first logs a non-fatal exception to Crashlytics.
 */
package com.prilelin.base.viewmodel;

import android.arch.lifecycle.ViewModel;

import com.prilelin.common.viewmodel.ViewModelDisposable;
import com.crashlytics.android.Crashlytics;

import rx.subscriptions.CompositeSubscription;
import rx.Subscription;

@Deprecated
public class BaseViewModel extends ViewModel implements ViewModelDisposable {
    private boolean isDisposed;
    public static final int RETRY = 3;
    public static final int LARGE_PAYLOAD_RETRY = 2;
    public static final int LARGE_PAYLOAD_TIME_OUT = 60;

    private CompositeSubscription subscriptions;

    @Override
    public void dispose() {
        if (isDisposed) {
            Crashlytics.logException(new RuntimeException("view model already disposed."));
        }

        isDisposed = true;
        if (subscriptions != null) {
            subscriptions.unsubscribe();
        }
    }

    protected void addSubscription(Subscription subscription) {
        // An unsubscribed composite would unsubscribe anything added to it at once, so a fresh one
        // is created after dispose or when the field is null.
        if (subscriptions == null || subscriptions.isUnsubscribed()) {
            subscriptions = new CompositeSubscription();
        }

        subscriptions.add(subscription);
    }

    public BaseViewModel() {
        this.subscriptions = new CompositeSubscription();
    }
}
