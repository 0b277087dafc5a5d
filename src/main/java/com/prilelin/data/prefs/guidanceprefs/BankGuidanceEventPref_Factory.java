/*
 * Dagger factory for BankGuidanceEventPref: create() wraps a SharedPreferences provider, and each
 * get() asks that provider for a value and builds a pref around it.
 */
package com.prilelin.data.prefs.guidanceprefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BankGuidanceEventPref_Factory implements Factory<BankGuidanceEventPref> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public BankGuidanceEventPref_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public BankGuidanceEventPref get() {
    // Nothing is cached here: every call constructs a new BankGuidanceEventPref, so two calls
    // return two distinct objects.
    return new BankGuidanceEventPref(sharedPreferencesProvider.get());
  }

  public static BankGuidanceEventPref_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new BankGuidanceEventPref_Factory(sharedPreferencesProvider);
  }

  /**
   * Builds the pref straight from a SharedPreferences value, skipping the provider.
   */
  public static BankGuidanceEventPref newBankGuidanceEventPref(
      SharedPreferences sharedPreferences) {
    return new BankGuidanceEventPref(sharedPreferences);
  }
}
