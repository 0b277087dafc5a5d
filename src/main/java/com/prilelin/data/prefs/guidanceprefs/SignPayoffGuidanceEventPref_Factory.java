/*
 * Dagger factory for SignPayoffGuidanceEventPref: create() stores a SharedPreferences provider,
 * and get() asks it for a value and builds a new pref from it each time it runs.
 */
package com.prilelin.data.prefs.guidanceprefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignPayoffGuidanceEventPref_Factory implements Factory<SignPayoffGuidanceEventPref> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SignPayoffGuidanceEventPref_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SignPayoffGuidanceEventPref get() {
    // No instance is kept between calls, so each get() returns a distinct pref object.
    return new SignPayoffGuidanceEventPref(sharedPreferencesProvider.get());
  }

  public static SignPayoffGuidanceEventPref_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SignPayoffGuidanceEventPref_Factory(sharedPreferencesProvider);
  }

  /**
   * Builds a pref directly from a given SharedPreferences, skipping the provider.
   */
  public static SignPayoffGuidanceEventPref newSignPayoffGuidanceEventPref(
      SharedPreferences sharedPreferences) {
    return new SignPayoffGuidanceEventPref(sharedPreferences);
  }
}
