/*
 * Dagger factory that makes a fresh RatingRequestPrefs on each get, using the SharedPreferences
 * its provider supplies at call time. create wraps the provider, and newRatingRequestPrefs builds
 * from an instance in hand.
 */
package com.prilelin.data.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingRequestPrefs_Factory implements Factory<RatingRequestPrefs> {

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    @Override
    public RatingRequestPrefs get() {
        // Each call also creates a new Gson inside the pref, because JsonObjectPref builds one per
        // instance.
        return newRatingRequestPrefs(this.sharedPreferencesProvider.get());
    }

    public RatingRequestPrefs_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static RatingRequestPrefs_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new RatingRequestPrefs_Factory(sharedPreferencesProvider);
    }

    public static RatingRequestPrefs newRatingRequestPrefs(SharedPreferences preferences) {
        return new RatingRequestPrefs(preferences);
    }
}
