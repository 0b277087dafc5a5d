/*
 * Holds the string identifier of one feature flag, available as a constant or through the shared
 * INSTANCE.
 */
package com.prilelin.features.featureflags;

public final class FeatureFlagIds {

    public static final FeatureFlagIds INSTANCE = new FeatureFlagIds();

    public static final String CANCEL_LISTING_WEBVIEW = "webview_cancelation_survey";

    private FeatureFlagIds() {
    }
}
