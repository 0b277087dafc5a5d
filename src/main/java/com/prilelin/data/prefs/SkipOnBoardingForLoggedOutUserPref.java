/*
 * Boolean flag stored under "key_has_skipped_onboarding"; unlike the other flags here, it reads
 * false until some value is saved. The injected SharedPreferences decides which file holds it.
 */
package com.prilelin.data.prefs;

import android.content.SharedPreferences;

import javax.inject.Inject;

public final class SkipOnBoardingForLoggedOutUserPref extends BooleanPref {

    public static final SkipOnBoardingForLoggedOutUserPref.Companion Companion = new SkipOnBoardingForLoggedOutUserPref.Companion();
    private static final String KEY = "key_has_skipped_onboarding";

    @Override
    protected boolean defaultVal() {
        // With nothing saved yet, get returns false.
        return false;
    }

    @Override
    protected String key() {
        // Same text as KEY; change both together.
        return "key_has_skipped_onboarding";
    }

    @Inject
    public SkipOnBoardingForLoggedOutUserPref(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    public static final class Companion {

        private Companion() {
        }

    }
}
