/*
 * Dagger Factory that turns a Context into an AnalyticsClient through
 * AnalyticsModule.provideLoggingClient, which constructs a BranchClient with that context and a
 * true flag.
 */
package com.prilelin.analytics.di;

import android.content.Context;

import com.prilelin.analytics.client.AnalyticsClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoggingClientFactory implements Factory<AnalyticsClient> {
  private final Provider<Context> contextProvider;

  public LoggingClientFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AnalyticsClient get() {
    // Every get() reads the Context provider again and builds a separate BranchClient instance.
    return proxyProvideLoggingClient(contextProvider.get());
  }

  public static LoggingClientFactory create(Provider<Context> contextProvider) {
    return new LoggingClientFactory(contextProvider);
  }

  public static AnalyticsClient proxyProvideLoggingClient(Context context) {
    return Preconditions.checkNotNull(
        AnalyticsModule.provideLoggingClient(context),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
