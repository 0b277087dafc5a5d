/*
 * Boolean flag stored under "key_is_first_snap" that reads true until some value is saved; the
 * injected SharedPreferences decides which file holds it.
 */
package com.prilelin.data.prefs;

import android.content.SharedPreferences;

import javax.inject.Inject;

public final class FirstSnapPref extends BooleanPref {

    public static final FirstSnapPref.Companion Companion = new FirstSnapPref.Companion();
    private static final String KEY = "key_is_first_snap";

    @Override
    protected boolean defaultVal() {
        // With nothing saved yet, get returns true.
        return true;
    }

    @Override
    protected String key() {
        // Same text as KEY; change both together.
        return "key_is_first_snap";
    }

    @Inject
    public FirstSnapPref(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    public static final class Companion {

        private Companion() {
        }

    }
}
