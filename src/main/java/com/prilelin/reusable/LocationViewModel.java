/*
 * Contract for a disposable view model that tracks the user's location and exposes a place
 * autocomplete adapter and place search. It receives permission results as a stream.
 * LocationPermissions names the runtime permission it needs.
 */
package com.prilelin.reusable;

import com.prilelin.common.viewmodel.Disposable;
import com.prilelin.features.posting.PlaceAutocompleteAdapter;
import com.prilelin.permissions.PermissionResult;

import rx.Observable;

public interface LocationViewModel extends Disposable {
    /**
     * Shared holder for the permission names; its single instance is created in the static block
     * of LocationPermissions.
     */
    LocationViewModel.LocationPermissions PERMISSIONS = LocationViewModel.LocationPermissions.instance;

    Observable<LocationData> observeLocation();

    LocationData getLocation();

    PlaceAutocompleteAdapter getAdapter();

    Observable<LocationData> searchPlaces(String query);

    void setPermissionResult(Observable<PermissionResult> permissionResult);

    public static final class LocationPermissions {
        private static String fineLocationPermission;
        private static final String[] locationPermissions;
        static final LocationViewModel.LocationPermissions instance;

        static {
            // locationPermissions is built last from fineLocationPermission, so it holds only that
            // single permission string.
            fineLocationPermission = "android.permission.ACCESS_FINE_LOCATION";
            instance = new LocationPermissions();
            fineLocationPermission = "android.permission.ACCESS_FINE_LOCATION";
            locationPermissions = new String[]{fineLocationPermission};
        }

        private LocationPermissions() {

        }

        public final String getFineLocationPermission() {
            return fineLocationPermission;
        }

        /**
         * Returns the stored array itself, so any change a caller makes to it is seen by every
         * other caller.
         */
        public final String[] getLocationPermissions() {
            return locationPermissions;
        }
    }
}
