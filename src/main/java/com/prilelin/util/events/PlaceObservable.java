/*
 * Looks up a single place by ID through the Places GeoDataApi and hands the resulting PlaceBuffer
 * to an RxJava 1 subscriber. Each subscription issues a new getPlaceById request on the stored
 * client. PlaceResultCallback then emits the buffer and completes.
 */
package com.prilelin.util.events;

import rx.Subscriber;
import rx.Observable;

public final class PlaceObservable implements Observable.OnSubscribe {
    private final com.google.android.gms.common.api.GoogleApiClient client;
    private final String placeId;

    @Override
    public void call(Object subscriber) {
        subscribePlace((Subscriber) subscriber);
    }

    public void subscribePlace(Subscriber<? super com.google.android.gms.location.places.PlaceBuffer> subscriber) {
        com.google.android.gms.location.places.Places.GeoDataApi.getPlaceById(this.client, this.placeId).setResultCallback((com.google.android.gms.common.api.ResultCallback) new PlaceResultCallback(subscriber));
    }

    public PlaceObservable(com.google.android.gms.common.api.GoogleApiClient client, String placeId) {
        this.client = client;
        this.placeId = placeId;
    }
}
