/*
 * Dagger factory for MePrefsRepo. Each get() pulls the debug flag and SharedPreferences from their
 * providers and builds a new repository. newMePrefsRepo builds one directly from plain values
 * without going through providers.
 */
package com.prilelin.singletons;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MePrefsRepo_Factory implements Factory<MePrefsRepo> {
  private final Provider<Boolean> isDebugProvider;

  private final Provider<SharedPreferences> prefsProvider;

  public MePrefsRepo_Factory(
      Provider<Boolean> isDebugProvider, Provider<SharedPreferences> prefsProvider) {
    this.isDebugProvider = isDebugProvider;
    this.prefsProvider = prefsProvider;
  }

  @Override
  public MePrefsRepo get() {
    // No caching here: two get() calls produce two separate repositories, each loading the user
    // from prefs.
    return new MePrefsRepo(isDebugProvider.get(), prefsProvider.get());
  }

  public static MePrefsRepo_Factory create(
      Provider<Boolean> isDebugProvider, Provider<SharedPreferences> prefsProvider) {
    return new MePrefsRepo_Factory(isDebugProvider, prefsProvider);
  }

  public static MePrefsRepo newMePrefsRepo(boolean isDebug, SharedPreferences prefs) {
    return new MePrefsRepo(isDebug, prefs);
  }
}
