/*
 * Holds the fixed analytics events for the notifications area as single, prebuilt AnalyticsEvent
 * objects. Four events are public static fields read directly. The offer-notification
 * public-profile event is private and reached through a getter on the INSTANCE singleton. The
 * private constructor means INSTANCE is the only object.
 */
package com.prilelin.features.notification;

import com.prilelin.analytics.event.AnalyticsEvent;

/**
 * Analytics events for the notification feature
 */

public final class NotificationAnalyticsEvents {

    public static final NotificationAnalyticsEvents INSTANCE = new NotificationAnalyticsEvents();

    public static final AnalyticsEvent notificationsPreaccountClicked = new AnalyticsEvent("Notifications - Preaccount clicked");

    public static final AnalyticsEvent notificationsAuthenticatedClicked = new AnalyticsEvent("Notifications - Authenticated clicked");

    public static final AnalyticsEvent notificationsEmptySignUp = new AnalyticsEvent("Notifications - Empty Sign up");

    public static final AnalyticsEvent notificationsEmptySignIn = new AnalyticsEvent("Notifications - Empty Sign in");

    /**
     * Analytics events for the Offer notifications ( notification list items)
     */

    private static final AnalyticsEvent offerNotificationsPublicProfile = new AnalyticsEvent("Offer Notifications - View public profile");


    private NotificationAnalyticsEvents() {
    }

    /**
     * Unlike the four public fields, this event can only be read through INSTANCE.
     */
    public final AnalyticsEvent getOfferNotificationsPublicProfile() {

        return offerNotificationsPublicProfile;
    }
}
