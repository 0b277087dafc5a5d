/*
 * Long in SharedPreferences whose key and default come from subclasses; get returns the default
 * while the key is absent.
 */
package com.prilelin.data.prefs;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

public abstract class LongPref {

    private final SharedPreferences sharedPreferences;

    @SuppressLint("CommitPrefEdits")
    public void set(long value) {
        // commit blocks until the write is done; its boolean result is dropped.
        sharedPreferences.edit().putLong(key(), value).commit();
    }

    public long get() {
        return sharedPreferences.getLong(key(), defaultVal());
    }

    protected abstract long defaultVal();

    protected abstract String key();

    public LongPref(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
