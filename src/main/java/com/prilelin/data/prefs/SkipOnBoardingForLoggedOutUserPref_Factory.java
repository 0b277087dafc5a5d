/*
 * Dagger factory that makes a fresh SkipOnBoardingForLoggedOutUserPref on each get, using the
 * SharedPreferences its provider supplies at call time rather than one captured at construction.
 * create wraps the provider, and newSkipOnBoardingForLoggedOutUserPref builds from an instance in
 * hand.
 */
package com.prilelin.data.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkipOnBoardingForLoggedOutUserPref_Factory implements Factory<SkipOnBoardingForLoggedOutUserPref> {

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    @Override
    public SkipOnBoardingForLoggedOutUserPref get() {
        // Each call builds a new wrapper, but all of them read and write the same key in the
        // preferences supplied.
        return newSkipOnBoardingForLoggedOutUserPref(this.sharedPreferencesProvider.get());
    }

    public SkipOnBoardingForLoggedOutUserPref_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static SkipOnBoardingForLoggedOutUserPref_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new SkipOnBoardingForLoggedOutUserPref_Factory(sharedPreferencesProvider);
    }

    public static SkipOnBoardingForLoggedOutUserPref newSkipOnBoardingForLoggedOutUserPref(SharedPreferences preferences) {
        return new SkipOnBoardingForLoggedOutUserPref(preferences);
    }
}
