// Stand-in for android-reactive-location (pl.charmas.android, RxJava 1, not served), written from the app's callers: the framework's LocationManager and Geocoder.
package pl.charmas.android.reactivelocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;

import java.util.List;
import java.util.Locale;

import rx.Emitter;
import rx.Observable;

public class ReactiveLocationProvider {
    private final Context context;
    private final LocationManager locationManager;

    public ReactiveLocationProvider(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last known fix of the enabled providers; emits null when there is none. */
    @SuppressWarnings("MissingPermission")
    public Observable<Location> getLastKnownLocation() {
        // With no fix this stub emits null, unlike the library, which then completes without
        // emitting.
        return Observable.fromCallable(() -> {
            Location best = null;
            for (String provider : locationManager.getProviders(true)) {
                Location location = locationManager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
            return best;
        });
    }

    /** Fixes from the provider that fits the request's priority, as many as it asks for. */
    @SuppressWarnings("MissingPermission")
    public Observable<Location> getUpdatedLocation(LocationRequest request) {
        // Only the priority, interval, smallest displacement and update count are used here,
        // through LocationManager, while the library hands the whole request to the fused location
        // provider.
        String provider = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
        Observable<Location> updates = Observable.create(emitter -> {
            LocationListener listener = new LocationListener() {
                @Override public void onLocationChanged(Location location) { emitter.onNext(location); }
                @Override public void onStatusChanged(String provider, int status, Bundle extras) {}
                @Override public void onProviderEnabled(String provider) {}
                @Override public void onProviderDisabled(String provider) {}
            };
            emitter.setCancellation(() -> locationManager.removeUpdates(listener));
            locationManager.requestLocationUpdates(provider, request.getInterval(), request.getSmallestDisplacement(), listener, Looper.getMainLooper());
        }, Emitter.BackpressureMode.LATEST);
        return request.getNumUpdates() < Integer.MAX_VALUE ? updates.take(request.getNumUpdates()) : updates;
    }

    /** Satisfied when a location provider is on; otherwise the settings can't be changed from here. */
    public Observable<LocationSettingsResult> checkLocationSettings(LocationSettingsRequest request) {
        // The status comes only from whether any provider is on and carries no resolution, unlike
        // the library, which asks the settings API.
        return Observable.fromCallable(() -> new LocationSettingsResult(new Status(
                locationManager.getProviders(true).isEmpty() ? LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE : CommonStatusCodes.SUCCESS)));
    }

    public Observable<List<Address>> getReverseGeocodeObservable(double latitude, double longitude, int maxResults) {
        return getReverseGeocodeObservable(Locale.getDefault(), latitude, longitude, maxResults);
    }

    public Observable<List<Address>> getReverseGeocodeObservable(Locale locale, double latitude, double longitude, int maxResults) {
        return Observable.fromCallable(() -> new Geocoder(context, locale).getFromLocation(latitude, longitude, maxResults));
    }
}
