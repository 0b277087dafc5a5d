/*
 * Holds one analytics event that callers reach only through the getter on the shared INSTANCE,
 * because the static field is private.
 */
package com.prilelin.features.garage.domain;

import com.prilelin.analytics.event.AnalyticsEvent;

/**
 * The analytics events associated with interactions with the garage.
 */

public final class GarageAnalyticsEvents {

    public static final GarageAnalyticsEvents INSTANCE = new GarageAnalyticsEvents();
    private static final AnalyticsEvent garageAddCarClicked = new AnalyticsEvent("Garage - Add car clicked");

    private GarageAnalyticsEvents() {
    }

    public final AnalyticsEvent getGarageAddCarClicked() {
        // Returns the same event object on every call.
        return this.garageAddCarClicked;
    }

}
