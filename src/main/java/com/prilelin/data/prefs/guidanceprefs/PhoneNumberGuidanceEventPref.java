/*
 * Points EventTimePref at the phone number guidance entry by returning KEY from key().
 */
package com.prilelin.data.prefs.guidanceprefs;

import android.content.SharedPreferences;

import com.prilelin.data.prefs.EventTimePref;

public class PhoneNumberGuidanceEventPref extends EventTimePref {
    /**
     * This key ends in "_pref" rather than "_event"; stored values are read only under the exact
     * string.
     */
    private static final String KEY = "key_phone_number_guidance_pref";

    public PhoneNumberGuidanceEventPref(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    @Override
    protected String key() {
        return KEY;
    }
}
