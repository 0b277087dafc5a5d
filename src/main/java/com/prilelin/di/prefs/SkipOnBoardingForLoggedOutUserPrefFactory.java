/*
 * Supplies a SkipOnBoardingForLoggedOutUserPref to the injection graph. The constructor and
 * create() both just store the SharedPreferences provider. get() then resolves it and hands the
 * result to PrefsModule, whose return value must be non-null or a NullPointerException is thrown.
 */
package com.prilelin.di.prefs;

import android.content.SharedPreferences;

import com.prilelin.data.prefs.SkipOnBoardingForLoggedOutUserPref;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SkipOnBoardingForLoggedOutUserPrefFactory
    implements Factory<SkipOnBoardingForLoggedOutUserPref> {
  /**
   * Final and set once in the constructor, so the factory keeps the provider it was created with.
   */
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  @Override
  public SkipOnBoardingForLoggedOutUserPref get() {
    return createSkipOnBoardingForLoggedOutUserPref();
  }

  public SkipOnBoardingForLoggedOutUserPrefFactory(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public SkipOnBoardingForLoggedOutUserPref createSkipOnBoardingForLoggedOutUserPref() {
    return proxyProvideSkipOnBoardingForLoggedOutUserPref(sharedPreferencesProvider.get());
  }

  public static SkipOnBoardingForLoggedOutUserPrefFactory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SkipOnBoardingForLoggedOutUserPrefFactory(sharedPreferencesProvider);
  }

  public static SkipOnBoardingForLoggedOutUserPref proxyProvideSkipOnBoardingForLoggedOutUserPref(
      SharedPreferences sharedPreferences) {
    // Instance and static callers share this path, so the null check applies whichever one is
    // used.
    return Preconditions.checkNotNull(
        PrefsModule.provideSkipOnBoardingForLoggedOutUserPref(sharedPreferences),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
