/*
 * Builds the LocationRequest used for location fixes and the settings check: balanced power
 * accuracy, at most one update, a 5000 ms interval and expiry after 20000 ms, so a request that
 * gets no fix ends after twenty seconds.
 */
package com.prilelin.reusable;

import com.google.android.gms.location.LocationRequest;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class LocationRequestFactory
        extends Lambda
        implements Function0 {
    public static final LocationRequestFactory INSTANCE = new LocationRequestFactory();

    @Override
    public Object invoke() {
        return create();
    }

    public final LocationRequest create() {
        LocationRequest request = LocationRequest.create();
        request.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        request.setNumUpdates(1);
        request.setInterval(5000L);
        request.setExpirationDuration(20000L);
        return request;
    }

    LocationRequestFactory() {
        super(0);
    }
}
