package com.prilelin.util.events;

import android.location.Location;

import rx.Subscriber;
import rx.e_2;

public final class FusedLocationObservable implements e_2.a_2 {
    private final com.google.android.gms.location.b_2 client;

    @Override
    public void call(Object object) {
        subscribeLocation((Subscriber) object);
    }

    /**
     * Each subscription builds a new listener and hands it to the result of client.g(); see
     * FusedLocationListener for what reaches the subscriber.
     */
    public void subscribeLocation(Subscriber<? super Location> subscriber) {
        FusedLocationListener lastLocationListener = new FusedLocationListener(subscriber);
        this.client.g().a((com.google.android.gms.tasks.e) lastLocationListener);
    }

    public FusedLocationObservable(com.google.android.gms.location.b_2 client) {
        this.client = client;
    }
}
