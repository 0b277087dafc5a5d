package com.prilelin.util.events;

import rx.Subscriber;
import rx.android.MainThreadSubscription;
import rx.e_2;

public final class GoogleApiConnectionObservable implements e_2.a_2 {
    private final com.google.android.gms.common.api.d client;

    @Override
    public void call(Object object) {
        subscribeConnectionState((Subscriber) object);
    }

    /**
     * Both listeners are attached before b() runs; a callback raised during that call would
     * otherwise find no listener.
     */
    public void subscribeConnectionState(Subscriber<? super ConnectionState> subscriber) {
        ConnectionCallbacks callbacks = new ConnectionCallbacks(subscriber);
        this.client.a((com.google.android.gms.common.api.d.b_2) callbacks);
        com.google.android.gms.common.api.d apiClient = this.client;
        ConnectionFailedListener connectionFailedListener = new ConnectionFailedListener(subscriber);
        apiClient.a((com.google.android.gms.common.api.d.c_2) connectionFailedListener);
        this.client.b();
        // On unsubscribe, on the main thread, the callbacks object is passed to b() and then c()
        // is called.
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                GoogleApiConnectionObservable.getClient(GoogleApiConnectionObservable.this).b((com.google.android.gms.common.api.d.b_2) callbacks);
                GoogleApiConnectionObservable.getClient(GoogleApiConnectionObservable.this).c();
            }
        });
    }

    public GoogleApiConnectionObservable(com.google.android.gms.common.api.d client) {
        this.client = client;
    }

    /**
     * Static accessor used by the anonymous subscription to reach the client.
     */
    public static final com.google.android.gms.common.api.d getClient(GoogleApiConnectionObservable observable) {
        return observable.client;
    }
}
