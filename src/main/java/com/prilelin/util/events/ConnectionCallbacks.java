/*
 * Forwards GoogleApiClient connect and suspend events to an RxJava 1 subscriber as ConnectionState
 * values. Events are dropped once the subscriber has unsubscribed, and the suspension cause is not
 * passed on.
 */
package com.prilelin.util.events;

import android.os.Bundle;

import rx.Subscriber;

public final class ConnectionCallbacks implements com.google.android.gms.common.api.GoogleApiClient.ConnectionCallbacks {
    final Subscriber subscriber;

    @Override
    public void onConnected(Bundle bundle) {
        if (!this.subscriber.isUnsubscribed()) {
            this.subscriber.onNext(ConnectionState.Connected);
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        if (!this.subscriber.isUnsubscribed()) {
            this.subscriber.onNext(ConnectionState.ConnectionSuspended);
        }
    }

    ConnectionCallbacks(Subscriber subscriber) {
        this.subscriber = subscriber;
    }
}
