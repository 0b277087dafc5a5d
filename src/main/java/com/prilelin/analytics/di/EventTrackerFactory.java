/*
 * Dagger Factory exposing an AbTestAware view of an AnalyticsClient: get() resolves the client
 * from its provider and AnalyticsModule.provideEventTracker casts it, so no new object is created.
 */
package com.prilelin.analytics.di;

import com.prilelin.analytics.abtest.AbTestAware;
import com.prilelin.analytics.client.AnalyticsClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EventTrackerFactory implements Factory<AbTestAware> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  public EventTrackerFactory(Provider<AnalyticsClient> analyticsClientProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
  }

  @Override
  public AbTestAware get() {
    // A client lacking the AbTestAware interface fails with ClassCastException rather than
    // returning null.
    return proxyProvideEventTracker(analyticsClientProvider.get());
  }

  public static EventTrackerFactory create(Provider<AnalyticsClient> analyticsClientProvider) {
    return new EventTrackerFactory(analyticsClientProvider);
  }

  public static AbTestAware proxyProvideEventTracker(AnalyticsClient analyticsClient) {
    return Preconditions.checkNotNull(
        AnalyticsModule.provideEventTracker(analyticsClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
