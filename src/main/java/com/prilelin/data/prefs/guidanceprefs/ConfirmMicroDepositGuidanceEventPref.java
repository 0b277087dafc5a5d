/*
 * Supplies EventTimePref with the micro-deposit confirmation guidance key through key(); the
 * @Inject constructor lets Dagger create it from an injected SharedPreferences.
 */
package com.prilelin.data.prefs.guidanceprefs;

import android.content.SharedPreferences;

import com.prilelin.data.prefs.EventTimePref;

import javax.inject.Inject;

public final class ConfirmMicroDepositGuidanceEventPref extends EventTimePref {

    public static final Companion Companion = new Companion();
    /**
     * The stored value sits under this exact string, so changing it would leave data saved under
     * the old key unread.
     */
    private static final String KEY = "key_micro_deposit_guidance_event";

    @Inject
    public ConfirmMicroDepositGuidanceEventPref(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    @Override
    protected String key() {
        return KEY;
    }

    /**
     * Empty holder; its private constructor keeps creation inside this class.
     */
    public static final class Companion {

        private Companion() {
        }

    }
}
