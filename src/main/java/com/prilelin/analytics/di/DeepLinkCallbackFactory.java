/*
 * Dagger Factory for DeepLinkCallback that constructs nothing itself: it takes an AnalyticsClient
 * from its provider and the module casts that same object to DeepLinkCallback.
 */
package com.prilelin.analytics.di;

import com.prilelin.analytics.client.AnalyticsClient;
import com.prilelin.analytics.deeplink.DeepLinkCallback;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DeepLinkCallbackFactory implements Factory<DeepLinkCallback> {
  private final Provider<AnalyticsClient> analyticsClientProvider;

  public DeepLinkCallbackFactory(Provider<AnalyticsClient> analyticsClientProvider) {
    this.analyticsClientProvider = analyticsClientProvider;
  }

  @Override
  public DeepLinkCallback get() {
    // Which client arrives depends on the provider wired in; if it does not implement
    // DeepLinkCallback, the cast throws ClassCastException during this call.
    return proxyProvideDeepLinkCallback(analyticsClientProvider.get());
  }

  public static DeepLinkCallbackFactory create(Provider<AnalyticsClient> analyticsClientProvider) {
    return new DeepLinkCallbackFactory(analyticsClientProvider);
  }

  public static DeepLinkCallback proxyProvideDeepLinkCallback(AnalyticsClient analyticsClient) {
    return Preconditions.checkNotNull(
        AnalyticsModule.provideDeepLinkCallback(analyticsClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
