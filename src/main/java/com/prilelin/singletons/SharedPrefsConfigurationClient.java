/*
 * Serves the app's remote configuration sections from an in-memory Configuration, restored from
 * the default SharedPreferences as JSON under "ConfigurationKey" on first access. setConfiguration
 * replaces the cached object and persists it. Every accessor goes through getConfiguration, which
 * reads prefs only while the cache is null and throws NullPointerException if nothing usable has
 * been stored.
 */
package com.prilelin.singletons;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.prilelin.api.models.AndroidConfiguration;
import com.prilelin.api.models.Configuration;
import com.prilelin.api.models.LoanConfiguration;
import com.prilelin.api.models.SupportConfiguration;
import com.prilelin.api.models.SystemConfiguration;
import com.google.gson.Gson;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class SharedPrefsConfigurationClient implements ConfigurationClient {
    public static final SharedPrefsConfigurationClient.Companion Companion = new SharedPrefsConfigurationClient.Companion();
    private final Gson gson;
    private Configuration configuration;
    private final Context context;
    private static final String KEY_CONFIGURATION = "ConfigurationKey";

    @Override
    public AndroidConfiguration android() {
        return this.getConfiguration().getAndroid();
    }

    @Override
    public LoanConfiguration loan() {
        return this.getConfiguration().getLoan();
    }

    @Override
    public SupportConfiguration support() {
        return this.getConfiguration().getSupport();
    }

    @Override
    public SystemConfiguration system() {
        return this.getConfiguration().getSystem();
    }

    @Override
    public List<String> featureFlags() {
        // getSystem() is dereferenced directly. A missing feature-flag list becomes an empty list,
        // so callers can iterate without a null check.
        List<String> result = this.getConfiguration().getSystem().getFeatureFlags();
        if (result == null) {
            result = CollectionsKt.emptyList();
        }

        return result;
    }

    private Configuration getConfiguration() {
        Configuration current = this.configuration;
        // While nothing is cached, each call re-reads preferences, so a configuration saved by
        // setConfiguration is picked up immediately.
        return current == null ? this.initConfiguration() : current;
    }

    private Configuration initConfiguration() {
        String json = PreferenceManager.getDefaultSharedPreferences(this.context).getString("ConfigurationKey", null);
        if (json != null) {
            this.configuration = this.gson.fromJson(json, Configuration.class);
        }

        Configuration current = this.configuration;
        if (current == null) {
            // Reached when no JSON is stored or the stored text parses to null, such as "null"
            // written after setConfiguration(null).
            throw new NullPointerException();
        }

        return current;
    }

    @Override
    public void setConfiguration(Configuration value) {
        this.configuration = value;
        // Serialized after the assignment. A null value is stored as "null", and a later read then
        // throws in initConfiguration.
        String json = this.gson.toJson(this.configuration);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
        SharedPreferences.Editor edit = prefs.edit();
        edit.putString("ConfigurationKey", json);
        // apply() writes asynchronously, but the field above already holds the new value for
        // readers in this process.
        edit.apply();
    }

    public SharedPrefsConfigurationClient(Context context) {
        this.context = context;
        this.gson = new Gson();
    }

    /**
     * Holds no members and carries no state.
     */
    public static final class Companion {
        private Companion() {}
    }
}
