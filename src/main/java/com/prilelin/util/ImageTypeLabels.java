/*
 * Turns each vehicle photo ImageType into a user-facing label by looking up a string resource
 * through the given StringProvider; no state is kept between calls.
 */
package com.prilelin.util;

import com.prilelin.R;
import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.api.models.ImageType;

import kotlin.jvm.internal.Intrinsics;

public final class ImageTypeLabels {
    /**
     * Both arguments are checked first, so a null input throws here before the switch can fail on
     * a null enum.
     */
    public static final String getImageTypeLabel(ImageType imageType, StringProvider stringProvider) {
        Intrinsics.checkParameterIsNotNull(imageType, "receiver$0");
        Intrinsics.checkParameterIsNotNull(stringProvider, "stringProvider");
        // Fifteen constants have their own resource, and each label is fetched from the provider
        // on every call, so it follows the provider's current strings.
        switch (imageType) {
            case VEHICLE_BEST_PHOTO:
                return stringProvider.getString(R.string.vehicle_best_photo);
            case VEHICLE_FRONT:
                return stringProvider.getString(R.string.vehicle_front);
            case VEHICLE_DRIVER_QUARTER_PANEL:
                return stringProvider.getString(R.string.vehicle_driver_quarter_panel);
            case VEHICLE_DRIVER:
                return stringProvider.getString(R.string.vehicle_driver);
            case VEHICLE_REAR:
                return stringProvider.getString(R.string.vehicle_rear);
            case VEHICLE_PASSENGER:
                return stringProvider.getString(R.string.vehicle_passenger);
            case VEHICLE_PASSENGER_QUARTER_PANEL:
                return stringProvider.getString(R.string.vehicle_passenger_quarter_panel);
            case VEHICLE_INTERIOR:
                return stringProvider.getString(R.string.vehicle_interior);
            case VEHICLE_DASHBOARD:
                return stringProvider.getString(R.string.vehicle_dashboard);
            case VEHICLE_ENGINE:
                return stringProvider.getString(R.string.vehicle_engine);
            case VEHICLE_TIRE_TREADS:
                return stringProvider.getString(R.string.vehicle_tire_treads);
            // VEHICLE_OTHER has its own label and is distinct from the default branch, which
            // yields a blank.
            case VEHICLE_OTHER:
                return stringProvider.getString(R.string.vehicle_other);
            case VEHICLE_TRUNK:
                return stringProvider.getString(R.string.vehicle_trunk);
            case VEHICLE_REAR_SEATS:
                return stringProvider.getString(R.string.vehicle_rear_seats);
            case VEHICLE_FRONT_SEATS:
                return stringProvider.getString(R.string.vehicle_front_seats);
            // Any constant without a case, including ones added to ImageType later, returns an
            // empty string and does not throw, so a missing mapping shows up only as a blank
            // label.
            default:
                return "";
        }
    }
}
