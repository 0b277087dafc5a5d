/*
 * Binds the sign-payoff guidance event to its SharedPreferences key through key(); the @Inject
 * constructor lets Dagger build it with an injected SharedPreferences.
 */
package com.prilelin.data.prefs.guidanceprefs;

import android.content.SharedPreferences;

import com.prilelin.data.prefs.EventTimePref;

import javax.inject.Inject;

public final class SignPayoffGuidanceEventPref extends EventTimePref {

    public static final Companion Companion = new Companion();
    /**
     * Changing this string would orphan any value stored under the current key.
     */
    private static final String KEY = "key_sign_payoff_guidance_event";

    @Inject
    public SignPayoffGuidanceEventPref(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    @Override
    protected String key() {
        return KEY;
    }

    /**
     * Empty holder whose private constructor limits creation to this class.
     */
    public static final class Companion {

        private Companion() {
        }

    }
}
