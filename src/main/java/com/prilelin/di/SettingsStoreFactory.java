/*
 * Supplies a StringPreference for injection by resolving SharedPreferences from its provider and
 * passing them to AuthTokenModule.provideAuthTokenStore, null-checking the result.
 */
package com.prilelin.di;

import android.content.SharedPreferences;

import com.prilelin.storage.StringPreference;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsStoreFactory implements Factory<StringPreference> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SettingsStoreFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * The preferences are resolved on each call and the module is invoked again, so this factory
   * keeps no StringPreference between calls.
   */
  @Override
  public StringPreference get() {
    return proxyProvideSettingsStore(preferencesProvider.get());
  }

  public static SettingsStoreFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new SettingsStoreFactory(preferencesProvider);
  }

  /** Proxies {@link AuthTokenModule#provideAuthTokenStore(SharedPreferences)}. */
  public static StringPreference proxyProvideSettingsStore(SharedPreferences prefs) {
    // A null result becomes a NullPointerException.
    return Preconditions.checkNotNull(
        AuthTokenModule.provideAuthTokenStore(prefs),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
