/*
 * Builds a FirstSnapPref for the injection graph by taking a SharedPreferences from its provider
 * and passing it to PrefsModule.provideFirstSnapPref. Each get() call repeats that lookup and
 * creates a new FirstSnapPref, so no instance is cached here.
 */
package com.prilelin.di.prefs;

import android.content.SharedPreferences;

import com.prilelin.data.prefs.FirstSnapPref;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstSnapPrefFactory implements Factory<FirstSnapPref> {
  private Provider<SharedPreferences> sharedPreferencesProvider;

  public FirstSnapPrefFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static FirstSnapPrefFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new FirstSnapPrefFactory(sharedPreferencesProvider);
  }

  @Override
  public FirstSnapPref get() {
    return createFirstSnapPref();
  }

  public FirstSnapPref createFirstSnapPref() {
    return proxyProvideFirstSnapPref(sharedPreferencesProvider.get());
  }

  public static FirstSnapPref proxyProvideFirstSnapPref(SharedPreferences sharedPreferences) {
    // Throws a NullPointerException with this message if the module method returns null, instead
    // of injecting null.
    return Preconditions.checkNotNull(
        PrefsModule.provideFirstSnapPref(sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
