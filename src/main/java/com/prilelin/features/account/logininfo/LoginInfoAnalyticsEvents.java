/*
 * Holds six fixed analytics events for the login-information screen. Each event is built once from
 * its display name when the class loads and is handed out through its own getter. The private
 * constructor leaves INSTANCE as the only way to reach the getters.
 */
package com.prilelin.features.account.logininfo;

import com.prilelin.analytics.event.AnalyticsEvent;

public final class LoginInfoAnalyticsEvents {

    public static final LoginInfoAnalyticsEvents INSTANCE = new LoginInfoAnalyticsEvents();

    /**
     * Each event is static and built once, so repeated getter calls return the same object and
     * callers comparing by identity see equal results.
     */
    private static final AnalyticsEvent editEmailClicked = new AnalyticsEvent("Edit email clicked");
    private static final AnalyticsEvent saveEmailClicked = new AnalyticsEvent("Save email clicked");
    private static final AnalyticsEvent editLoginInformationClicked = new AnalyticsEvent("Edit Login Information clicked");
    private static final AnalyticsEvent editLoginInformationPasswordConfirmed = new AnalyticsEvent("Edit Login Information password confirmed");
    private static final AnalyticsEvent editPasswordClicked = new AnalyticsEvent("Edit password clicked");
    private static final AnalyticsEvent savePasswordClicked = new AnalyticsEvent("Save password clicked");

    /**
     * Private and empty, so INSTANCE is the single instance.
     */
    private LoginInfoAnalyticsEvents() {
    }

    public final AnalyticsEvent getEditEmailClicked() {
        return editEmailClicked;
    }

    public final AnalyticsEvent getSaveEmailClicked() {
        return saveEmailClicked;
    }

    public final AnalyticsEvent getEditLoginInformationClicked() {
        return editLoginInformationClicked;
    }

    public final AnalyticsEvent getEditLoginInformationPasswordConfirmed() {
        return editLoginInformationPasswordConfirmed;
    }

    public final AnalyticsEvent getEditPasswordClicked() {
        return editPasswordClicked;
    }

    public final AnalyticsEvent getSavePasswordClicked() {
        return savePasswordClicked;
    }

}
