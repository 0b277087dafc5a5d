/*
 * Supplies RatingRequestPrefs. get() takes a SharedPreferences from the provider, passes it to
 * PrefsModule.provideRatingRequestPrefs, and throws if that returns null. It has no static create
 * method, so callers use the constructor directly.
 */
package com.prilelin.di.prefs;

import android.content.SharedPreferences;

import com.prilelin.data.prefs.RatingRequestPrefs;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RatingRequestPrefsFactory implements Factory<RatingRequestPrefs> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public RatingRequestPrefsFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public RatingRequestPrefs get() {
    return createRatingRequestPrefs();
  }

  public RatingRequestPrefs createRatingRequestPrefs() {
    return proxyProvideRatingRequestPrefs(sharedPreferencesProvider.get());
  }

  /**
   * Static, so code that already holds a SharedPreferences can build the same checked instance
   * without a provider.
   */
  public static RatingRequestPrefs proxyProvideRatingRequestPrefs(SharedPreferences sharedPrefs) {
    return Preconditions.checkNotNull(
        PrefsModule.provideRatingRequestPrefs(sharedPrefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
