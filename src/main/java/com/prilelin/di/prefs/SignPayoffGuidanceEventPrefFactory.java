/*
 * Supplies a SignPayoffGuidanceEventPref. get() resolves SharedPreferences through the held
 * provider, builds the pref via PrefsModule, and throws if the result is null. Only the
 * constructor sets the provider; there is no static create method.
 */
package com.prilelin.di.prefs;

import android.content.SharedPreferences;

import com.prilelin.data.prefs.guidanceprefs.SignPayoffGuidanceEventPref;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignPayoffGuidanceEventPrefFactory
    implements Factory<SignPayoffGuidanceEventPref> {
  private Provider<SharedPreferences> sharedPreferencesProvider;

  public SignPayoffGuidanceEventPrefFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SignPayoffGuidanceEventPref get() {
    return createSignPayoffGuidanceEventPref();
  }

  public SignPayoffGuidanceEventPref createSignPayoffGuidanceEventPref() {
    // The provider is asked again on every call, and PrefsModule builds a new
    // SignPayoffGuidanceEventPref each time.
    return proxyProvideSignPayoffGuidanceEventPref(sharedPreferencesProvider.get());
  }

  public static SignPayoffGuidanceEventPref proxyProvideSignPayoffGuidanceEventPref(
      SharedPreferences sharedPrefs) {
    return Preconditions.checkNotNull(
        PrefsModule.provideSignPayoffGuidanceEventPref(sharedPrefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
