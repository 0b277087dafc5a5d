// Stand-in for play-services-maps' MapView (the served maps 17+ needs AndroidX), written from the app's callers: draws its map's markers around the camera target (Web Mercator) on a plain ground; a long press reports the point.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

public class MapView extends FrameLayout {
    private static final String KEY_CAMERA = "MapView.camera";
    private final GoogleMap map = new GoogleMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density = getResources().getDisplayMetrics().density;
    /**
     * Handles only long press and drag; there is no pinch or double-tap zoom, unlike the library's
     * map, and zoomGesturesEnabled is never read here.
     */
    private final GestureDetector gestures = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public void onLongPress(MotionEvent e) {
            if (map.onMapLongClickListener != null) map.onMapLongClickListener.onMapLongClick(toLatLng(e.getX(), e.getY()));
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            if (!map.getUiSettings().scrollGesturesEnabled) return false;
            map.target = toLatLng(getWidth() / 2f + distanceX, getHeight() / 2f + distanceY);
            invalidate();
            return true;
        }
    });

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setBackgroundColor(0xFFE5E3DF);
        paint.setTextSize(14 * density);
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        post(() -> callback.onMapReady(map));
    }

    public void onCreate(Bundle savedInstanceState) {
        double[] camera = savedInstanceState != null ? savedInstanceState.getDoubleArray(KEY_CAMERA) : null;
        if (camera != null) {
            map.target = new LatLng(camera[0], camera[1]);
            map.zoom = (float) camera[2];
        }
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putDoubleArray(KEY_CAMERA, new double[]{map.target.latitude, map.target.longitude, map.zoom});
    }

    /**
     * These four lifecycle methods are empty since nothing here runs in the background, whereas
     * the library's MapView needs each of them forwarded to drive its renderer.
     */
    public void onResume() {}

    public void onPause() {}

    public void onDestroy() {}

    public void onLowMemory() {}

    /** Pixels across the whole world at the camera's zoom. */
    private double worldSize() {
        return 256 * density * Math.pow(2, map.zoom);
    }

    private double worldX(double longitude) {
        return (longitude + 180) / 360 * worldSize();
    }

    private double worldY(double latitude) {
        double sin = Math.sin(Math.toRadians(latitude));
        return (0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI)) * worldSize();
    }

    private LatLng toLatLng(float x, float y) {
        double wx = worldX(map.target.longitude) + x - getWidth() / 2.0, wy = worldY(map.target.latitude) + y - getHeight() / 2.0;
        double n = Math.PI - 2 * Math.PI * wy / worldSize();
        return new LatLng(Math.toDegrees(Math.atan(Math.sinh(n))), wx / worldSize() * 360 - 180);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        double originX = worldX(map.target.longitude) - getWidth() / 2.0, originY = worldY(map.target.latitude) - getHeight() / 2.0;
        for (Marker marker : map.markers) {
            LatLng position = marker.getOptions().getPosition();
            if (position == null) continue;
            float x = (float) (worldX(position.longitude) - originX), y = (float) (worldY(position.latitude) - originY);
            Bitmap icon = marker.getOptions().getIconBitmap();
            if (icon != null) {
                canvas.drawBitmap(icon, x - icon.getWidth() / 2f, y - icon.getHeight(), null);
            } else {
                paint.setColor(Color.RED);
                canvas.drawCircle(x, y - 12 * density, 10 * density, paint);
            }
            String title = marker.getOptions().getTitle();
            // Every marker whose window was shown keeps its title drawn as plain text above the
            // pin, while the library shows one info-window bubble at a time.
            if (marker.isInfoWindowShown() && title != null) {
                paint.setColor(Color.BLACK);
                canvas.drawText(title, x - paint.measureText(title) / 2, y - (icon != null ? icon.getHeight() : 24 * density) - 6 * density, paint);
            }
        }
    }
}
