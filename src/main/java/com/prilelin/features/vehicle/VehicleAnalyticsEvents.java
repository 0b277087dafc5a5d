/*
 * Holds fixed analytics event definitions for the vehicle feature as public static constants. The
 * constructor is private, so INSTANCE is the only object of this class, yet every event is a
 * static field that can be reached without it. Each constant wraps a single event name string
 * passed to AnalyticsEvent.
 */
package com.prilelin.features.vehicle;

import com.prilelin.analytics.event.AnalyticsEvent;

public final class VehicleAnalyticsEvents {
    public static final VehicleAnalyticsEvents INSTANCE = new VehicleAnalyticsEvents();

    private VehicleAnalyticsEvents() {
    }

    /**
     * The first three events cover the vehicle report flow: failed ownership verification, viewing
     * the report and a successful promotion activation.
     */
    public static final AnalyticsEvent carfaxVerifyOwnershipFailed = new AnalyticsEvent("Carfax - Verify ownership failed");

    public static final AnalyticsEvent carfaxViewReport = new AnalyticsEvent("Carfax - View report");

    public static final AnalyticsEvent carfaxActivatePromotionSucceeded = new AnalyticsEvent("Carfax - Activate promotion succeeded");

    /**
     * Each of the remaining events marks a tap on one vehicle specification section.
     */
    public static final AnalyticsEvent adjustableDetailsClicked = new AnalyticsEvent("Adjustable details clicked");

    public static final AnalyticsEvent basicInformationClicked = new AnalyticsEvent("Basic information clicked");

    public static final AnalyticsEvent dimensionsClicked = new AnalyticsEvent("Dimensions clicked");

    public static final AnalyticsEvent drivetrainClicked = new AnalyticsEvent("Drivetrain clicked");

    public static final AnalyticsEvent exteriorClicked = new AnalyticsEvent("Exterior clicked");

    public static final AnalyticsEvent interiorClicked = new AnalyticsEvent("Interior clicked");

    public static final AnalyticsEvent mechanicalClicked = new AnalyticsEvent("Mechanical clicked");

    public static final AnalyticsEvent safetyClicked = new AnalyticsEvent("Safety clicked");

    public static final AnalyticsEvent warrantyClicked = new AnalyticsEvent("Warranty clicked");
}
