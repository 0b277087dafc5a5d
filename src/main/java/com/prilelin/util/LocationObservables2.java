package com.prilelin.util;

import android.location.Location;

import com.prilelin.util.events.FusedLocationObservable;

import kotlin.jvm.internal.Intrinsics;
import rx.Observable;

public final class LocationObservables2 {

    public static final Observable<Location> observeLocation(com.google.android.gms.location.FusedLocationProviderClient receiver) {
        // unsafeCreate runs the OnSubscribe directly for each subscriber without the
        // SafeSubscriber wrapping, and every subscription starts its own location stream.
        Observable<Location> locationObservable = Observable.unsafeCreate((Observable.OnSubscribe) new FusedLocationObservable(receiver));
        Intrinsics.checkExpressionValueIsNotNull(locationObservable, "Observable.unsafeCreate(\u2026ocationOnSubscribe(this))");
        return locationObservable;
    }
}
