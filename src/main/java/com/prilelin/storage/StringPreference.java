/*
 * Wraps one SharedPreferences key as a nullable string value that can be read, checked, written or
 * removed. Writes use apply(), which updates the in-memory preferences at once and writes to disk
 * asynchronously.
 */
package com.prilelin.storage;

import android.content.SharedPreferences;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class StringPreference {
    private final String key;
    private final SharedPreferences preferences;

    @Inject
    public StringPreference(SharedPreferences preferences, String key) {
        Intrinsics.checkParameterIsNotNull(preferences, "preferences");
        Intrinsics.checkParameterIsNotNull(key, "key");
        this.preferences = preferences;
        this.key = key;
    }

    /**
     * contains() ignores type, so a non-string stored under the key counts here, and getValue
     * would then throw ClassCastException.
     */
    public final boolean hasValue() {
        return this.preferences.contains(this.key);
    }

    /**
     * Returns null when the key is absent.
     */
    public final String getValue() {
        return this.preferences.getString(this.key, null);
    }

    /**
     * A null value throws; clearValue is the way to remove the key.
     */
    public final void setValue(String value) {
        Intrinsics.checkParameterIsNotNull(value, "value");
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.putString(this.key, value);
        editor.apply();
    }

    public final void clearValue() {
        SharedPreferences.Editor editor = this.preferences.edit();
        editor.remove(this.key);
        editor.apply();
    }
}
