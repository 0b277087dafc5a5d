/*
 * Dagger factory for ConfirmMicroDepositGuidanceEventPref: create() keeps a SharedPreferences
 * provider, get() pulls a value from it and wraps it in a new pref, and the static helper builds
 * one from a SharedPreferences passed in directly.
 */
package com.prilelin.data.prefs.guidanceprefs;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmMicroDepositGuidanceEventPref_Factory implements Factory<ConfirmMicroDepositGuidanceEventPref> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ConfirmMicroDepositGuidanceEventPref_Factory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public ConfirmMicroDepositGuidanceEventPref get() {
    // A fresh pref per call; the provider is asked again each time, so it decides whether the same
    // SharedPreferences comes back.
    return new ConfirmMicroDepositGuidanceEventPref(sharedPreferencesProvider.get());
  }

  public static ConfirmMicroDepositGuidanceEventPref_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ConfirmMicroDepositGuidanceEventPref_Factory(sharedPreferencesProvider);
  }

  /**
   * Constructs the pref without any provider, from the value given.
   */
  public static ConfirmMicroDepositGuidanceEventPref newConfirmMicroDepositGuidanceEventPref(
      SharedPreferences sharedPreferences) {
    return new ConfirmMicroDepositGuidanceEventPref(sharedPreferences);
  }
}
