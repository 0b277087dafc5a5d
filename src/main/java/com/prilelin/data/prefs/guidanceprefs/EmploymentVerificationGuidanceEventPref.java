/*
 * Maps the employment verification guidance event to its SharedPreferences key by overriding key()
 * from EventTimePref; the rest is inherited.
 */
package com.prilelin.data.prefs.guidanceprefs;

import android.content.SharedPreferences;

import com.prilelin.data.prefs.EventTimePref;

public class EmploymentVerificationGuidanceEventPref extends EventTimePref {

    /**
     * Data already stored is found only under this exact string.
     */
    private static final String KEY = "key_employment_verification_guidance_event";

    public EmploymentVerificationGuidanceEventPref(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    @Override
    protected String key() {
        return KEY;
    }
}
