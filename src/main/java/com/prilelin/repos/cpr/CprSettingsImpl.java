/*
 * Reads the CPR enabled flag from SharedPreferences. The preference key comes from a string
 * resource, and a fallback value is supplied by the caller when nothing is stored.
 */
package com.prilelin.repos.cpr;

import android.content.Context;
import android.content.SharedPreferences;

import com.prilelin.api.R;

import kotlin.jvm.internal.Intrinsics;

public final class CprSettingsImpl implements CprSettings {
    private final SharedPreferences settings;
    private final String key;
    private final boolean defaultEnabled;

    public CprSettingsImpl(SharedPreferences settings, Context context, boolean defaultEnabled) {
        Intrinsics.checkParameterIsNotNull(settings, "settings");
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.settings = settings;
        this.defaultEnabled = defaultEnabled;
        // The key is looked up once, here, and reused by every later read.
        String enabledKey = context.getResources().getString(R.string.key_cpr_enabled);
        Intrinsics.checkExpressionValueIsNotNull(enabledKey, "context.resources.getStr…R.string.key_cpr_enabled)");
        this.key = enabledKey;
    }

    @Override
    public boolean isCprEnabled() {
        // Returns defaultEnabled when the key is absent. If a non-boolean value is stored under
        // the key, getBoolean throws ClassCastException.
        return this.settings.getBoolean(this.key, this.defaultEnabled);
    }
}
