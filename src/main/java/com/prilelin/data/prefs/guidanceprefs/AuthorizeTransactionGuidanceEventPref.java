/*
 * Gives EventTimePref the preference key for the authorize-transaction guidance event; key()
 * returns the constant KEY, and everything else is inherited from the base class.
 */
package com.prilelin.data.prefs.guidanceprefs;

import android.content.SharedPreferences;

import com.prilelin.data.prefs.EventTimePref;

public class AuthorizeTransactionGuidanceEventPref extends EventTimePref {

    private static final String KEY = "key_authorize_transaction_guidance_event";

    public AuthorizeTransactionGuidanceEventPref(SharedPreferences sharedPreferences) {
        super(sharedPreferences);
    }

    @Override
    protected String key() {
        return KEY;
    }
}
