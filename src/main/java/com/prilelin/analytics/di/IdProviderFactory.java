/*
 * Dagger Factory giving an IdProvider by resolving an AnalyticsClient and letting
 * AnalyticsModule.provideIdProvider cast it, so the id source is the client object itself.
 */
package com.prilelin.analytics.di;

import com.prilelin.analytics.client.AnalyticsClient;
import com.prilelin.analytics.identity.IdProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdProviderFactory implements Factory<IdProvider> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  public IdProviderFactory(Provider<AnalyticsClient> analyticsClientProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
  }

  @Override
  public IdProvider get() {
    // The provided client must implement IdProvider or the cast throws ClassCastException. A null
    // client passes the cast but then fails the null check with NullPointerException.
    return proxyProvideIdProvider(analyticsClientProvider.get());
  }

  public static IdProviderFactory create(Provider<AnalyticsClient> analyticsClientProvider) {
    return new IdProviderFactory(analyticsClientProvider);
  }

  public static IdProvider proxyProvideIdProvider(AnalyticsClient analyticsClient) {
    return Preconditions.checkNotNull(
        AnalyticsModule.provideIdProvider(analyticsClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
