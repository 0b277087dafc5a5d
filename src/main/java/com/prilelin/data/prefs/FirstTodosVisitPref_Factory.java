/*
 * Dagger factory that makes a fresh FirstTodosVisitPref on each get, using the SharedPreferences
 * its provider supplies at call time. create wraps the provider, and newFirstTodosVisitPref builds
 * from an instance in hand.
 */
package com.prilelin.data.prefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstTodosVisitPref_Factory implements Factory<FirstTodosVisitPref> {

    private final Provider<SharedPreferences> sharedPreferencesProvider;

    @Override
    public FirstTodosVisitPref get() {
        // Each call builds a new wrapper, but all of them read and write the same key in the
        // preferences supplied.
        return newFirstTodosVisitPref(this.sharedPreferencesProvider.get());
    }

    public FirstTodosVisitPref_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
        this.sharedPreferencesProvider = sharedPreferencesProvider;
    }

    public static FirstTodosVisitPref_Factory create(Provider<SharedPreferences> sharedPreferencesProvider) {
        return new FirstTodosVisitPref_Factory(sharedPreferencesProvider);
    }

    public static FirstTodosVisitPref newFirstTodosVisitPref(SharedPreferences preferences) {
        return new FirstTodosVisitPref(preferences);
    }
}
