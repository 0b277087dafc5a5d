/*
 * Streams location fixes from Android's LocationManager to an RxJava 1 subscriber. Each
 * subscription creates a LocationUpdateListener for that subscriber and registers it for updates
 * from the network provider. On unsubscribe, a MainThreadSubscription removes the listener on the
 * main thread.
 */
package com.prilelin.util.events;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import kotlin.jvm.internal.DefaultConstructorMarker;

import rx.Subscriber;
import rx.android.MainThreadSubscription;
import rx.Observable;

public final class LocationManagerObservable implements Observable.OnSubscribe {
    public static final Companion Companion = new Companion(null);
    private final LocationManager locationManager;

    public final LocationManager getLocationManager() {
        return this.locationManager;
    }

    @Override
    public void call(Object subscriber) {
        subscribeLocationUpdates((Subscriber) subscriber);
    }

    public void subscribeLocationUpdates(Subscriber<? super Location> subscriber) {
        LocationUpdateListener listener = new LocationUpdateListener(subscriber);
        // A minimum time of 0 ms and a minimum distance of 0 metres ask for every update the
        // provider produces, with no throttling.
        this.locationManager.requestLocationUpdates("network", 0, 0.0F, listener);
        subscriber.add(new MainThreadSubscription() {
            @Override
            protected void onUnsubscribe() {
                LocationManagerObservable.this.getLocationManager().removeUpdates(listener);
            }
        });
    }

    public LocationManagerObservable(LocationManager manager) {
        this.locationManager = manager;
    }

    /**
     * Has no members. The public constructor ignores its marker argument and delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
