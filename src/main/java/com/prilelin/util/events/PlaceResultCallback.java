package com.prilelin.util.events;

import rx.Subscriber;

final class PlaceResultCallback<R extends com.google.android.gms.common.api.g> implements com.google.android.gms.common.api.h {
    final Subscriber subscriber;

    @Override
    public void onResult(com.google.android.gms.common.api.g result) {
        // The cast assumes the places result type; any other result throws ClassCastException
        // here.
        onPlaceResult((com.google.android.gms.location.places.e) result);
    }

    public final void onPlaceResult(com.google.android.gms.location.places.e it) {
        // Results arriving after unsubscribe are dropped.
        if(!this.subscriber.isUnsubscribed()) {
            this.subscriber.onNext(it);
        }

    }

    PlaceResultCallback(Subscriber subscriber) {
        this.subscriber = subscriber;
    }
};
