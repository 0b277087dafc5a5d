/*
 * Maps one Address to LocationData. The postal code and a State parsed from the address's admin
 * area are paired with the LatLng and query flag given at construction, not the address's own
 * coordinates.
 */
package com.prilelin.reusable;

import android.location.Address;

import com.prilelin.api.models.State;
import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;
import rx.functions.Func1;

final class AddressToLocationInfoMapper<T, R>
        implements Func1<T, R> {
    final LatLng latLng;
    final boolean fromQuery;

    @Override
    public Object call(Object o) {
        return toLocationInfo((Address)o);
    }

    public final LocationData toLocationInfo(Address it) {
        LatLng latLng = this.latLng;
        Intrinsics.checkExpressionValueIsNotNull(it, "it");
        String postalCode = it.getPostalCode();
        State.Companion companion = State.Companion;
        String adminArea = it.getAdminArea();
        // A null admin area fails this check, so that address raises an error instead of becoming
        // LocationData; a null postal code passes through unchecked.
        Intrinsics.checkExpressionValueIsNotNull(adminArea, "it.adminArea");
        State state = companion.from(adminArea);
        boolean fromQuery = this.fromQuery;
        return new LocationData(latLng, postalCode, state, fromQuery);
    }

    AddressToLocationInfoMapper(LatLng latLng, boolean isFromQuery) {
        this.latLng = latLng;
        this.fromQuery = isFromQuery;
    }
}
