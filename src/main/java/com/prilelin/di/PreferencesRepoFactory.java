/*
 * Supplies CprSettings by reading SharedPreferences, a Context and a ConfigurationClient from
 * three providers and passing them, in that order, to AppProvidersModule.provideCprRepo. get()
 * flows through the instance method into the static method, which holds the null check on the
 * result.
 */
package com.prilelin.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.prilelin.repos.cpr.CprSettings;
import com.prilelin.singletons.ConfigurationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferencesRepoFactory implements Factory {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ConfigurationClient> configurationClientProvider;

  @Override public Object get() {
    return providePreferencesRepo();
  }

  public PreferencesRepoFactory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> contextProvider,
      Provider<ConfigurationClient> configurationClientProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.contextProvider = contextProvider;
    this.configurationClientProvider = configurationClientProvider;
  }

  public CprSettings providePreferencesRepo() {
    // All three providers are asked on every call, in parameter order; if one throws, the later
    // ones are never asked and the module is not called.
    return providePreferencesRepo(sharedPreferencesProvider.get(), contextProvider.get(), configurationClientProvider.get());
  }

  public static PreferencesRepoFactory create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<Context> contextProvider,
      Provider<ConfigurationClient> configurationClientProvider) {
    return new PreferencesRepoFactory(sharedPreferencesProvider, contextProvider, configurationClientProvider);
  }

  public static CprSettings providePreferencesRepo(SharedPreferences sharedPreferences,
      Context context, ConfigurationClient configurationClient) {
    // A null CprSettings from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        AppProvidersModule.provideCprRepo(sharedPreferences, context, configurationClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
