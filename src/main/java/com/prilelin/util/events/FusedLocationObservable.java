/*
 * Emits the device's last known location once per subscription by attaching a
 * FusedLocationListener to getLastLocation(). A null last location produces no emission, and
 * nothing here calls onCompleted or onError, so the stream stays open after that one result.
 */
package com.prilelin.util.events;

import android.location.Location;

import rx.Subscriber;
import rx.Observable;

public final class FusedLocationObservable implements Observable.OnSubscribe {
    private final com.google.android.gms.location.FusedLocationProviderClient client;

    @Override
    public void call(Object subscriber) {
        subscribeLocation((Subscriber) subscriber);
    }

    public void subscribeLocation(Subscriber<? super Location> subscriber) {
        FusedLocationListener lastLocationListener = new FusedLocationListener(subscriber);
        this.client.getLastLocation().addOnSuccessListener((com.google.android.gms.tasks.OnSuccessListener) lastLocationListener);
    }

    public FusedLocationObservable(com.google.android.gms.location.FusedLocationProviderClient client) {
        this.client = client;
    }
}
