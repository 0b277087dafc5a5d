/*
 * Ties the address guidance event to its own SharedPreferences entry: the class only overrides
 * key() from EventTimePref to return the fixed KEY below.
 */
package com.prilelin.data.prefs.guidanceprefs;

import android.content.SharedPreferences;

import com.prilelin.data.prefs.EventTimePref;

public class AddressGuidanceEventPref extends EventTimePref {
    private static final String KEY = "key_address_guidance_event";

    public AddressGuidanceEventPref(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    @Override
    protected String key() {
        return KEY;
    }
}
