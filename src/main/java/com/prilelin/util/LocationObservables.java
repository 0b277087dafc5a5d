package com.prilelin.util;

import android.location.Location;
import android.location.LocationManager;

import com.prilelin.util.events.LocationManagerObservable;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

public final class LocationObservables {

    @NotNull
    public static final Observable<Location> locationUpdates(@NotNull LocationManager $receiver) {
        // unsafeCreate skips RxJava's safe-subscriber wrapping, so LocationManagerObservable must
        // honour unsubscription and the Observable contract itself.
        Observable observable = Observable.unsafeCreate((Observable.OnSubscribe) new LocationManagerObservable($receiver));
        return observable;
    }
}
