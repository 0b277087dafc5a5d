// Stand-in for the legacy Places API's Place (play-services-places, not served), written from the app's callers.
package com.google.android.gms.location.places;

import com.google.android.gms.maps.model.LatLng;

public interface Place {
    CharSequence getName();

    LatLng getLatLng();
}
