/*
 * Forwards a location task's success result to an RxJava 1 subscriber, but only when the result is
 * non-null and the subscriber is still subscribed. It never completes the stream.
 */
package com.prilelin.util.events;

import android.location.Location;

import rx.Subscriber;

final class FusedLocationListener<TResult> implements com.google.android.gms.tasks.OnSuccessListener<Location> {
    final Subscriber subscriber;

    @Override
    public final void onSuccess(Location result) {
        if (!this.subscriber.isUnsubscribed() && result != null) {
            this.subscriber.onNext(result);
        }
    }

    FusedLocationListener(Subscriber subscriber) {
        this.subscriber = subscriber;
    }
};
