/*
 * Holds two prebuilt analytics events for the inbox's shop and sell pill buttons, reached through
 * one shared instance's getters, so every call returns the same event object rather than building
 * a new one.
 */
package com.prilelin.features.inbox2;

import com.prilelin.analytics.event.AnalyticsEvent;

import kotlin.Pair;
import kotlin.TuplesKt;

public final class InboxAnalyticsEvent {
    public static final InboxAnalyticsEvent INSTANCE = new InboxAnalyticsEvent();

    /**
     * One pair, tapped_from set to Inbox, is attached to both events below, so both report the
     * same source screen.
     */
    private static final Pair<String, String> property = TuplesKt.to("tapped_from", "Inbox");
    private static final AnalyticsEvent shopPillClicked =
        new AnalyticsEvent("Shop pill button tapped", AnalyticsEvent.TrackingPreference.Mixpanel, property);

    private static final AnalyticsEvent sellPillClicked =
        new AnalyticsEvent("Sell my car pill button tapped", AnalyticsEvent.TrackingPreference.Mixpanel, property);

    private InboxAnalyticsEvent() {}

    public final AnalyticsEvent getShopPillClicked() {
        return shopPillClicked;
    }

    public final AnalyticsEvent getSellPillClicked() {
        return sellPillClicked;
    }
}
