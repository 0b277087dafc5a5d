/*
 * Holds the app's fixed analytics events as shared constants behind a singleton, plus a factory
 * for the push-permission event; callers hand these event objects to analytics clients.
 */
package com.prilelin.analytics;

import com.prilelin.analytics.event.AnalyticsEvent;

import kotlin.TuplesKt;

public final class AnalyticsEvents {
    public static final AnalyticsEvents INSTANCE = new AnalyticsEvents();

    public final AnalyticsEvent getAppLaunched() {
        return APP_LAUNCHED;
    }

    /**
     * Builds a new event on each call with one Status property; for example, status true gives
     * Status = "true".
     */
    public static final AnalyticsEvent pushNotificationAccess(boolean status) {
        return new AnalyticsEvent("Push Notification Access", TuplesKt.to("Status", String.valueOf(status)));
    }

    private AnalyticsEvents() {
    }

    /**
     * Private and read through getAppLaunched; unlike the public constants, it passes
     * TrackingPreference.All explicitly.
     */
    private static final AnalyticsEvent APP_LAUNCHED = new AnalyticsEvent("App launched", AnalyticsEvent.TrackingPreference.All);
    public static final AnalyticsEvent PRE_ACCOUNT = new AnalyticsEvent("Launched pre account");
    public static final AnalyticsEvent LOGIN_REQUIRED = new AnalyticsEvent("Launched login required");
    public static final AnalyticsEvent ALREADY_LOGGED_IN = new AnalyticsEvent("Launched already logged in");
    public static final AnalyticsEvent DEEPLINK = new AnalyticsEvent("Launched with deeplink");
}
