/*
 * Forwards each location fix from a LocationListener to an RxJava 1 subscriber for as long as it
 * stays subscribed. Status callbacks and provider enable or disable callbacks are ignored, so the
 * stream never completes or errors from here.
 */
package com.prilelin.util.events;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import rx.Subscriber;

public final class LocationUpdateListener implements LocationListener {
    final Subscriber subscriber;

    @Override
    public void onLocationChanged(Location location) {
        if(!this.subscriber.isUnsubscribed()) {
            this.subscriber.onNext(location);
        }

    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    LocationUpdateListener(Subscriber subscriber) {
        this.subscriber = subscriber;
    }
}
