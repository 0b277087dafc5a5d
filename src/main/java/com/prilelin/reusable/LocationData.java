/*
 * Immutable value holding a map position, a zip code, a state and whether the location came from a
 * search query. equals, hashCode and toString all use the four fields. Two instances with the same
 * values are therefore interchangeable as map keys or in set checks.
 */
package com.prilelin.reusable;

import com.prilelin.api.models.State;
import com.google.android.gms.maps.model.LatLng;

import kotlin.jvm.internal.Intrinsics;

public final class LocationData {
    private final LatLng latLng;
    private final String zip;
    private final State state;
    private final boolean isFromQuery;

    public final LatLng getLatLng() {
        return this.latLng;
    }

    public final String getZip() {
        return this.zip;
    }

    public final State getState() {
        return this.state;
    }

    public final boolean isFromQuery() {
        return this.isFromQuery;
    }

    public LocationData(LatLng latLng, String zip, State state, boolean isFromQuery) {
        super();
        this.latLng = latLng;
        this.zip = zip;
        this.state = state;
        this.isFromQuery = isFromQuery;
    }

    public String toString() {
        return "LocationData(latLng=" + this.latLng + ", zip=" + this.zip + ", state=" + this.state + ", isFromQuery=" + this.isFromQuery + ")";
    }

    public int hashCode() {
        LatLng currentLatLng = this.latLng;
        // A null field contributes 0. The running result is multiplied by 31 before each next
        // field is added.
        int result = (currentLatLng != null?currentLatLng.hashCode():0) * 31;
        String currentZip = this.zip;
        result = (result + (currentZip != null?currentZip.hashCode():0)) * 31;
        State currentState = this.state;
        result = (result + (currentState != null?currentState.hashCode():0)) * 31;
        int fromQuery = this.isFromQuery ? 1 : 0;

        // Adds 1 when isFromQuery is true and 0 otherwise. Example: all three objects null and
        // isFromQuery true gives ((0*31+0)*31+0)*31+1 = 1.
        return result + (fromQuery != 0 ? 1 : fromQuery);
    }

    public boolean equals(Object other) {
        if(this != other) {
            if(other instanceof LocationData) {
                LocationData that = (LocationData)other;
                // Intrinsics.areEqual treats two nulls as equal, so fields that are null in both
                // instances still match.
                if(Intrinsics.areEqual(this.latLng, that.latLng) && Intrinsics.areEqual(this.zip, that.zip) && Intrinsics.areEqual(this.state, that.state) && this.isFromQuery == that.isFromQuery) {
                    return true;
                }

                return false;
            }

            return false;
        }

        return true;
    }
}
