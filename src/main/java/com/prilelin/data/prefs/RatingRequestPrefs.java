/*
 * Keeps a RatingRequestPreferencesData as JSON under "RATING_REQUEST_SHARED_PREFS" and parses it
 * back using the class passed to the parent constructor.
 */
package com.prilelin.data.prefs;

import android.content.SharedPreferences;

import javax.inject.Inject;

public final class RatingRequestPrefs extends JsonObjectPref<RatingRequestPreferencesData> {

    public static final RatingRequestPrefs.Companion Companion = new RatingRequestPrefs.Companion();
    private static final String KEY = "RATING_REQUEST_SHARED_PREFS";

    @Override
    protected RatingRequestPreferencesData defaultVal() {
        // Built from false, 0, false, false; get returns a fresh parsed copy of it whenever
        // nothing is stored under the key.
        return new RatingRequestPreferencesData(false, 0, false, false);
    }

    @Override
    protected String key() {
        // Same text as KEY; change both together.
        return "RATING_REQUEST_SHARED_PREFS";
    }

    @Inject
    public RatingRequestPrefs(SharedPreferences sharedPreferences) {
        super(sharedPreferences, RatingRequestPreferencesData.class);
    }

    public static final class Companion {

        private Companion() {
        }

    }
}
