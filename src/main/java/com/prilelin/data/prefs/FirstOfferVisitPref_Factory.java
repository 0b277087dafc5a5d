/*
 * Dagger factory that makes a fresh FirstOfferVisitPref on each get, using the SharedPreferences
 * its provider supplies at call time. create wraps the provider, and newFirstOfferVisitPref builds
 * from an instance in hand.
 */
package com.prilelin.data.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstOfferVisitPref_Factory implements Factory<FirstOfferVisitPref> {

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    @Override
    public FirstOfferVisitPref get() {
        // Each call builds a new wrapper, but all of them read and write the same key in the
        // preferences supplied.
        return newFirstOfferVisitPref(this.sharedPreferencesProvider.get());
    }

    public FirstOfferVisitPref_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static FirstOfferVisitPref_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new FirstOfferVisitPref_Factory(sharedPreferencesProvider);
    }

    public static FirstOfferVisitPref newFirstOfferVisitPref(SharedPreferences preferences) {
        return new FirstOfferVisitPref(preferences);
    }
}
