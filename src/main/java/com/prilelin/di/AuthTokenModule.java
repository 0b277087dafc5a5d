/*
 * Provides a StringPreference that keeps the auth token in the given SharedPreferences under the
 * key held in authTokenKey, which the static initializer sets to "authtoken".
 */
package com.prilelin.di;

import android.content.SharedPreferences;

import com.prilelin.storage.StringPreference;

import javax.inject.Singleton;

public final class AuthTokenModule {
  private static String authTokenKey;

  public static final AuthTokenModule INSTANCE;

  private AuthTokenModule() {
  }
  static {
    authTokenKey = "authtoken";
    AuthTokenModule module = new AuthTokenModule();
    INSTANCE = module;
    authTokenKey = "authtoken";
  }

  @Singleton public static final StringPreference provideAuthTokenStore(SharedPreferences sharedPreferences) {
    kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(sharedPreferences, "sharedPreferences");
    // Each call wraps a new StringPreference around the passed preferences and that same key.
    StringPreference preference = new StringPreference(sharedPreferences, authTokenKey);
    return preference;
  }
}
