// Stand-in for play-services-maps' UiSettings (the served maps 17+ needs AndroidX), written from the app's callers: the map keeps these flags; it draws no compass, toolbar or buttons.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean compassEnabled = true, myLocationButtonEnabled = true, zoomControlsEnabled, zoomGesturesEnabled = true;
    boolean scrollGesturesEnabled = true;

    UiSettings() {}

    public boolean isCompassEnabled() { return compassEnabled; }

    public void setCompassEnabled(boolean enabled) { compassEnabled = enabled; }

    public boolean isMyLocationButtonEnabled() { return myLocationButtonEnabled; }

    public void setMyLocationButtonEnabled(boolean enabled) { myLocationButtonEnabled = enabled; }

    public boolean isZoomControlsEnabled() { return zoomControlsEnabled; }

    public void setZoomControlsEnabled(boolean enabled) { zoomControlsEnabled = enabled; }

    public boolean isZoomGesturesEnabled() { return zoomGesturesEnabled; }

    public void setZoomGesturesEnabled(boolean enabled) { zoomGesturesEnabled = enabled; }

    public void setScrollGesturesEnabled(boolean enabled) { scrollGesturesEnabled = enabled; }

    public void setMapToolbarEnabled(boolean enabled) {}

    public void setTiltGesturesEnabled(boolean enabled) {}
}
