/*
 * Supplies an AddressGuidanceEventPref to the injection graph. get() pulls a SharedPreferences
 * from the held provider on each call, hands it to PrefsModule, and rejects a null result. The
 * static create and proxy methods offer the same path: create without calling the constructor, and
 * proxy without a provider.
 */
package com.prilelin.di.prefs;

import android.content.SharedPreferences;

import com.prilelin.data.prefs.guidanceprefs.AddressGuidanceEventPref;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressGuidanceEventPrefFactory implements Factory<AddressGuidanceEventPref> {
  /**
   * Resolved on each get() call rather than at construction, so no SharedPreferences is fetched
   * until a pref is requested.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public AddressGuidanceEventPrefFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static AddressGuidanceEventPrefFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new AddressGuidanceEventPrefFactory(sharedPreferencesProvider);
  }

  @Override
  public AddressGuidanceEventPref get() {
    return createAddressGuidanceEventPref();
  }

  public AddressGuidanceEventPref createAddressGuidanceEventPref() {
    return proxyProvideAddressGuidanceEventPref(sharedPreferencesProvider.get());
  }

  public static AddressGuidanceEventPref proxyProvideAddressGuidanceEventPref(
      SharedPreferences sharedPrefs) {
    return Preconditions.checkNotNull(
        PrefsModule.provideAddressGuidanceEventPref(sharedPrefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
