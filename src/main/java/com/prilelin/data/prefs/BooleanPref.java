/*
 * Boolean in SharedPreferences whose key and default come from subclasses; get returns the default
 * while the key is absent.
 */
package com.prilelin.data.prefs;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

public abstract class BooleanPref {

    private final SharedPreferences sharedPreferences;

    @SuppressLint("CommitPrefEdits")
    public void set(boolean value) {
        // commit writes synchronously and blocks the calling thread; its success flag is ignored.
        sharedPreferences.edit().putBoolean(key(), value).commit();
    }

    public boolean get() {
        return sharedPreferences.getBoolean(key(), defaultVal());
    }

    protected abstract boolean defaultVal();

    protected abstract String key();

    public BooleanPref(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
