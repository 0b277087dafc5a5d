/*
 * Supplies a PhoneNumberGuidanceEventPref. get() fetches SharedPreferences from the stored
 * provider, delegates construction to PrefsModule and fails fast on a null result. Unlike the
 * other pref factories in this package, it declares no constructor that takes the provider, so
 * instances come from create().
 */
package com.prilelin.di.prefs;

import android.content.SharedPreferences;

import com.prilelin.data.prefs.guidanceprefs.PhoneNumberGuidanceEventPref;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneNumberGuidanceEventPrefFactory
    implements Factory<PhoneNumberGuidanceEventPref> {
  private Provider<SharedPreferences> sharedPreferencesProvider;

  public static PhoneNumberGuidanceEventPrefFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    PhoneNumberGuidanceEventPrefFactory factory = new PhoneNumberGuidanceEventPrefFactory();
    // create() is the only place the provider field is assigned, so get() works only on factories
    // obtained through it.
    factory.sharedPreferencesProvider = sharedPreferencesProvider;
    return factory;
  }

  @Override
  public PhoneNumberGuidanceEventPref get() {
    return createPhoneNumberGuidanceEventPref();
  }

  public PhoneNumberGuidanceEventPref createPhoneNumberGuidanceEventPref() {
    return proxyProvidePhoneNumberGuidanceEventPref(sharedPreferencesProvider.get());
  }

  public static PhoneNumberGuidanceEventPref proxyProvidePhoneNumberGuidanceEventPref(
      SharedPreferences sharedPrefs) {
    return Preconditions.checkNotNull(
        PrefsModule.providePhoneNumberGuidanceEventPref(sharedPrefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
