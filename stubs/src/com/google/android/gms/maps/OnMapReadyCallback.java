// Stand-in for play-services-maps' OnMapReadyCallback (the served maps 17+ needs AndroidX), written from the app's callers.
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
