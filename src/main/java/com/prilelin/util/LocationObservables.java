/*
 * Wraps two location sources as RxJava 1 Observables of Location: one over the platform
 * LocationManager, one over the Play services fused provider client.
 */
package com.prilelin.util;

import android.location.Location;
import android.location.LocationManager;

import com.prilelin.util.events.FusedLocationObservable;
import com.prilelin.util.events.LocationManagerObservable;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import rx.Observable;

public final class LocationObservables {

    @NotNull
    public static final Observable<Location> locationUpdates(@NotNull LocationManager locationManager) {
        // unsafeCreate adds no safe-subscriber wrapper, so the OnSubscribe itself must keep the
        // Observable contract.
        return Observable.unsafeCreate((Observable.OnSubscribe) new LocationManagerObservable(locationManager));
    }

    public static final Observable<Location> observeLocation(com.google.android.gms.location.FusedLocationProviderClient locationClient) {
        Observable<Location> locationObservable = Observable.unsafeCreate((Observable.OnSubscribe) new FusedLocationObservable(locationClient));
        // Kotlin null check that throws if unsafeCreate returned null.
        Intrinsics.checkExpressionValueIsNotNull(locationObservable, "Observable.unsafeCreate(\u2026ocationOnSubscribe(this))");
        return locationObservable;
    }
}
