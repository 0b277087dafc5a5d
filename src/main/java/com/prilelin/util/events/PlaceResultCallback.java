/*
 * Delivers a Places API result to an RxJava 1 subscriber as exactly one PlaceBuffer followed by
 * completion. Both are skipped if the subscriber has already unsubscribed.
 */
package com.prilelin.util.events;

import rx.Subscriber;

final class PlaceResultCallback<R extends com.google.android.gms.common.api.Result> implements com.google.android.gms.common.api.ResultCallback {
    final Subscriber subscriber;

    @Override
    public void onResult(com.google.android.gms.common.api.Result result) {
        // The cast expects the result to be a PlaceBuffer; any other Result type throws
        // ClassCastException here.
        onPlaceResult((com.google.android.gms.location.places.PlaceBuffer) result);
    }

    public final void onPlaceResult(com.google.android.gms.location.places.PlaceBuffer it) {
        if(!this.subscriber.isUnsubscribed()) {
            this.subscriber.onNext(it);
            this.subscriber.onCompleted();
        }

    }

    PlaceResultCallback(Subscriber subscriber) {
        this.subscriber = subscriber;
    }
};
