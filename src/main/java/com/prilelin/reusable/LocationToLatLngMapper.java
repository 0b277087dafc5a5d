/*
 * Converts each Location fix into a LatLng with the same latitude and longitude for reverse
 * geocoding; a null Location fails the check instead of yielding coordinates.
 */
package com.prilelin.reusable;

import android.location.Location;

import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Func1;

final class LocationToLatLngMapper<T, R>
        implements Func1<T, R> {
    public static final LocationToLatLngMapper INSTANCE = new LocationToLatLngMapper();

    @Override
    public Object call(Object o) {
        return toLatLng((Location)o);
    }

    public final LatLng toLatLng(Location it) {
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        double latitude = it.getLatitude();
        double longitude = it.getLongitude();
        return new LatLng(latitude, longitude);
    }
}
