// Stand-in for play-services-maps' MarkerOptions (the served maps 17+ needs AndroidX), written from the app's callers.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class MarkerOptions {
    private LatLng position;
    private String title;
    private BitmapDescriptor icon;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    /** The icon's bitmap, or null for the default pin. */
    public Bitmap getIconBitmap() {
        return icon != null ? icon.bitmap : null;
    }
}
