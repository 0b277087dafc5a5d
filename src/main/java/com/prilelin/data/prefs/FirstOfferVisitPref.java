/*
 * Boolean flag stored under "key_first_offer_visit" that reads true until some value is saved; the
 * injected SharedPreferences decides which file holds it.
 */
package com.prilelin.data.prefs;

import android.content.SharedPreferences;

import javax.inject.Inject;

public final class FirstOfferVisitPref extends BooleanPref {

    public static final FirstOfferVisitPref.Companion Companion = new FirstOfferVisitPref.Companion();
    private static final String KEY = "key_first_offer_visit";

    @Override
    protected boolean defaultVal() {
        // With nothing saved yet, get returns true.
        return true;
    }

    @Override
    protected String key() {
        // Same text as KEY; change both together.
        return "key_first_offer_visit";
    }

    @Inject
    public FirstOfferVisitPref(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    public static final class Companion {

        private Companion() {
        }

    }
}
