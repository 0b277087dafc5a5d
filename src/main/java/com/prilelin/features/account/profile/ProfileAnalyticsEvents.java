/*
 * Supplies the analytics events fired from profile screens. Five fixed events are built once as
 * static constants and handed out through getters on the single INSTANCE. One more event is built
 * on each call and records whether the viewed profile belongs to the current user. Params holds
 * the parameter key that event uses.
 */
package com.prilelin.features.account.profile;

import com.prilelin.analytics.event.AnalyticsEvent;

import kotlin.TuplesKt;

public final class ProfileAnalyticsEvents {
    private static final AnalyticsEvent editProfileClicked = new AnalyticsEvent("Profile - edit clicked");
    public static final ProfileAnalyticsEvents INSTANCE = new ProfileAnalyticsEvents();
    private static final AnalyticsEvent profileAddressClicked = new AnalyticsEvent("Profile - address clicked");
    private static final AnalyticsEvent profileEditDriversLicenseClicked = new AnalyticsEvent("Profile - edit driver's license clicked");
    private static final AnalyticsEvent saveProfileClicked = new AnalyticsEvent("Profile - save clicked");
    private static final AnalyticsEvent verificationsPublicProfile = new AnalyticsEvent("Verifications - View public profile");

    public static final class Params {
        public static final Params INSTANCE = new Params();
        /**
         * Key under which drawerPublicProfile records the own-profile flag.
         */
        public static final String OWN_PROFILE = "Is own profile";

        private Params() {
        }
    }

    private ProfileAnalyticsEvents() {
    }

    public final AnalyticsEvent getProfileAddressClicked() {
        return profileAddressClicked;
    }

    public final AnalyticsEvent getEditProfileClicked() {
        return editProfileClicked;
    }

    public final AnalyticsEvent getSaveProfileClicked() {
        return saveProfileClicked;
    }

    public final AnalyticsEvent getProfileEditDriversLicenseClicked() {
        return profileEditDriversLicenseClicked;
    }

    /**
     * Builds a new event on each call because its parameter varies. The flag becomes the text
     * "true" or "false" and is paired with Params.OWN_PROFILE, so passing true yields the pair
     * ("Is own profile", "true").
     */
    public final AnalyticsEvent drawerPublicProfile(boolean ownProfile) {
        return new AnalyticsEvent("Drawer - View public profile", TuplesKt.to(Params.OWN_PROFILE, String.valueOf(ownProfile)));
    }

    public final AnalyticsEvent getVerificationsPublicProfile() {
        return verificationsPublicProfile;
    }
}
