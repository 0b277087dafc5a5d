/*
 * Supplies the app's SharedPreferences. get() fetches the Application from its provider and asks
 * PrefsModule for the default preferences, with a null check on the result. Its output is the
 * SharedPreferences that the pref factories in this package take as input.
 */
package com.prilelin.di.prefs;

import android.app.Application;
import android.content.SharedPreferences;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SharedPreferencesFactory implements Factory<SharedPreferences> {
  private final Provider<Application> applicationProvider;

  @Override
  public SharedPreferences get() {
    return createSharedPreferences();
  }

  public SharedPreferencesFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  public SharedPreferences createSharedPreferences() {
    // Nothing is cached here, so every get() repeats both the Application lookup and the
    // preferences request.
    return proxyProvideSharedPreferences(applicationProvider.get());
  }

  public static SharedPreferencesFactory create(Provider<Application> applicationProvider) {
    return new SharedPreferencesFactory(applicationProvider);
  }

  public static SharedPreferences proxyProvideSharedPreferences(Application application) {
    return Preconditions.checkNotNull(
        PrefsModule.provideSharedPreferences(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
