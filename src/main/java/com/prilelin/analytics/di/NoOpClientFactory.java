/*
 * Dependency-free Dagger Factory, held as one shared instance, whose get() returns a new
 * LoggingClient built with a true flag by AnalyticsModule.provideNoOpClient.
 */
package com.prilelin.analytics.di;

import com.prilelin.analytics.client.AnalyticsClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NoOpClientFactory implements Factory<AnalyticsClient> {
  private static final NoOpClientFactory INSTANCE = new NoOpClientFactory();

  @Override
  public AnalyticsClient get() {
    return proxyProvideNoOpClient();
  }

  /**
   * Returns the shared factory, not a client; call get() on the result to obtain the client.
   */
  public static NoOpClientFactory provideNoOpClient() {
    return INSTANCE;
  }

  public static AnalyticsClient proxyProvideNoOpClient() {
    return Preconditions.checkNotNull(
        AnalyticsModule.provideNoOpClient(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
