/*
 * Dagger Factory for the AbTestSource. It resolves a MixpanelAPI and a Logger from two providers
 * and passes both to AnalyticsModule.provideMixpanelTracker. That method builds a MixpanelAbTests
 * with an empty map and a logger tagged Mixpanel.
 */
package com.prilelin.analytics.di;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.abtesting.AbTestSource;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MixpanelTrackerFactory implements Factory<AbTestSource> {
  private final Provider<MixpanelAPI> mixpanelProvider;

  private final Provider<Logger> breadcrumberProvider;

  public MixpanelTrackerFactory(
      Provider<MixpanelAPI> mixpanelProvider, Provider<Logger> breadcrumberProvider) {
    this.mixpanelProvider = mixpanelProvider;
    this.breadcrumberProvider = breadcrumberProvider;
  }

  @Override
  public AbTestSource get() {
    // The API handle is resolved before the breadcrumber, matching the parameter order of
    // proxyProvideMixpanelTracker; each call yields a new MixpanelAbTests.
    return proxyProvideMixpanelTracker(mixpanelProvider.get(), breadcrumberProvider.get());
  }

  public static MixpanelTrackerFactory create(
      Provider<MixpanelAPI> mixpanelProvider, Provider<Logger> breadcrumberProvider) {
    return new MixpanelTrackerFactory(mixpanelProvider, breadcrumberProvider);
  }

  public static AbTestSource proxyProvideMixpanelTracker(MixpanelAPI mixpanel, Logger breadcrumber) {
    return Preconditions.checkNotNull(
        AnalyticsModule.provideMixpanelTracker(mixpanel, breadcrumber),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
