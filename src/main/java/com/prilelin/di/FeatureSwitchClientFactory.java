/*
 * Builds the FeatureSwitchClient from a SessionRepository and a ConfigurationClient, each read
 * from its own provider and passed to AppProvidersModule.provideFeatureSwitchClient. There is no
 * static create method, so the public constructor is the way in. get() runs the same chain as the
 * instance method.
 */
package com.prilelin.di;

import com.prilelin.repos.me.SessionRepository;
import com.prilelin.singletons.ConfigurationClient;
import com.prilelin.singletons.FeatureSwitchClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeatureSwitchClientFactory implements Factory {
  private Provider<SessionRepository> repoProvider;
  private Provider<ConfigurationClient> configurationClientProvider;

  public FeatureSwitchClientFactory(Provider<SessionRepository> repoProvider,
      Provider<ConfigurationClient> configurationClientProvider) {
    this.repoProvider = repoProvider;
    this.configurationClientProvider = configurationClientProvider;
  }

  @Override public Object get() {
    return provideFeatureSwitchClient();
  }

  public FeatureSwitchClient provideFeatureSwitchClient() {
    return provideFeatureSwitchClient(repoProvider.get(), configurationClientProvider.get());
  }

  public static FeatureSwitchClient provideFeatureSwitchClient(SessionRepository sessionRepository,
      ConfigurationClient configurationClient) {
    // If the module returns null, checkNotNull throws a NullPointerException with this message;
    // otherwise the client is returned as is.
    return Preconditions.checkNotNull(
        AppProvidersModule.provideFeatureSwitchClient(sessionRepository, configurationClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
