/*
 * Dagger Factory that wraps a MixpanelAPI from its provider in a new MixpanelClient via
 * AnalyticsModule.provideMixpanelClient, yielding it as an AnalyticsClient.
 */
package com.prilelin.analytics.di;

import com.prilelin.analytics.client.AnalyticsClient;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MixpanelClientFactory implements Factory<AnalyticsClient> {
  private final Provider<MixpanelAPI> mixpanelProvider;

  public MixpanelClientFactory(Provider<MixpanelAPI> mixpanelProvider) {
    this.mixpanelProvider = mixpanelProvider;
  }

  @Override
  public AnalyticsClient get() {
    // Each call resolves the API handle first, then constructs a fresh client around it; nothing
    // is cached in this factory.
    return proxyProvideMixpanelClient(mixpanelProvider.get());
  }

  public static MixpanelClientFactory create(Provider<MixpanelAPI> mixpanelProvider) {
    return new MixpanelClientFactory(mixpanelProvider);
  }

  public static AnalyticsClient proxyProvideMixpanelClient(MixpanelAPI mixpanelAPI) {
    return Preconditions.checkNotNull(
        AnalyticsModule.provideMixpanelClient(mixpanelAPI),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
