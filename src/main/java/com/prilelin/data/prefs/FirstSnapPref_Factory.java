/*
 * Dagger factory that makes a fresh FirstSnapPref on each get, using the SharedPreferences its
 * provider supplies at call time. create wraps the provider, and newFirstSnapPref builds from an
 * instance in hand.
 */
package com.prilelin.data.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstSnapPref_Factory implements Factory<FirstSnapPref> {

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    @Override
    public FirstSnapPref get() {
        // Each call builds a new wrapper, yet all of them share the one stored key.
        return newFirstSnapPref(this.sharedPreferencesProvider.get());
    }

    public FirstSnapPref_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static FirstSnapPref_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new FirstSnapPref_Factory(sharedPreferencesProvider);
    }

    public static FirstSnapPref newFirstSnapPref(SharedPreferences preferences) {
        return new FirstSnapPref(preferences);
    }
}
