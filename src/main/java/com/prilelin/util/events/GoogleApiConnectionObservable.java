/*
 * Turns a GoogleApiClient's connection lifecycle into an RxJava 1 stream of ConnectionState
 * values. Subscribing registers a ConnectionCallbacks and a ConnectionFailedListener, which share
 * the subscriber, and then calls connect(). A failure emits ConnectionFailed followed by an error.
 * Unsubscribing unregisters both listeners and disconnects the client.
 */
package com.prilelin.util.events;

import rx.Subscriber;
import rx.android.MainThreadSubscription;
import rx.Observable;

public final class GoogleApiConnectionObservable implements Observable.OnSubscribe {
    private final com.google.android.gms.common.api.GoogleApiClient client;

    @Override
    public void call(Object subscriber) {
        subscribeConnectionState((Subscriber) subscriber);
    }

    public void subscribeConnectionState(Subscriber<? super ConnectionState> subscriber) {
        ConnectionCallbacks callbacks = new ConnectionCallbacks(subscriber);
        this.client.registerConnectionCallbacks(callbacks);
        com.google.android.gms.common.api.GoogleApiClient apiClient = this.client;
        ConnectionFailedListener connectionFailedListener = new ConnectionFailedListener(subscriber);
        apiClient.registerConnectionFailedListener(connectionFailedListener);
        // connect() runs after both registrations, so a connection or failure result that arrives
        // right away still reaches the subscriber.
        this.client.connect();
        // On unsubscribe, on the main thread, both listeners are unregistered and then the client
        // is disconnected.
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                GoogleApiConnectionObservable.getClient(GoogleApiConnectionObservable.this).unregisterConnectionCallbacks(callbacks);
                GoogleApiConnectionObservable.getClient(GoogleApiConnectionObservable.this).unregisterConnectionFailedListener(connectionFailedListener);
                GoogleApiConnectionObservable.getClient(GoogleApiConnectionObservable.this).disconnect();
            }
        });
    }

    public GoogleApiConnectionObservable(com.google.android.gms.common.api.GoogleApiClient client) {
        this.client = client;
    }

    /**
     * Static accessor for the wrapped client; the unsubscribe action reads the client through it.
     */
    public static final com.google.android.gms.common.api.GoogleApiClient getClient(GoogleApiConnectionObservable observable) {
        return observable.client;
    }
}
