package com.prilelin.util.events;

import rx.Subscriber;
import rx.e_2;

public final class PlaceObservable implements e_2.a_2 {
    private final com.google.android.gms.common.api.d client;
    private final String placeId;

    @Override
    public void call(Object object) {
        subscribePlace((Subscriber) object);
    }

    /**
     * Each subscription starts a new lookup of placeId through the client and hands the subscriber
     * to the callback.
     */
    public void subscribePlace(Subscriber<? super com.google.android.gms.location.places.e> subscriber) {
        com.google.android.gms.location.places.i.c.a(this.client, this.placeId).a((com.google.android.gms.common.api.h) new PlaceResultCallback(subscriber));
    }

    public PlaceObservable(com.google.android.gms.common.api.d client, String placeId) {
        this.client = client;
        this.placeId = placeId;
    }
}
