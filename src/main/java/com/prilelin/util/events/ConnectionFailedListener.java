/*
 * Reports a GoogleApiClient connection failure to an RxJava 1 subscriber by emitting
 * ConnectionFailed and then ending with LocationCancelledError. The ConnectionResult details are
 * discarded.
 */
package com.prilelin.util.events;

import com.prilelin.reusable.LocationError;

import rx.Subscriber;

final class ConnectionFailedListener implements com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {
    final Subscriber subscriber;

    @Override
    public final void onConnectionFailed(com.google.android.gms.common.ConnectionResult it) {
        if (!this.subscriber.isUnsubscribed()) {
            // onNext has to come before onError, because nothing is delivered after a terminal
            // event.
            this.subscriber.onNext(ConnectionState.ConnectionFailed);
            this.subscriber.onError((Throwable) LocationError.LocationCancelledError.INSTANCE);
        }
    }

    ConnectionFailedListener(Subscriber subscriber) {
        this.subscriber = subscriber;
    }
};
