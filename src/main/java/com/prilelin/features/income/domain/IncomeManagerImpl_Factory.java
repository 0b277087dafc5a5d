/*
 * Dagger Factory that builds an IncomeManagerImpl from a repository provider and an analytics
 * provider. It keeps no instance, so each get call produces a new manager.
 */
package com.prilelin.features.income.domain;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.repos.income.IncomeRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class IncomeManagerImpl_Factory implements Factory<IncomeManagerImpl> {
  private final Provider<IncomeRepository> incomeRepoProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  public IncomeManagerImpl_Factory(
      Provider<IncomeRepository> incomeRepoProvider,
      Provider<AnalyticsTracker> analyticsHubProvider) {
    this.incomeRepoProvider = incomeRepoProvider;
    this.analyticsHubProvider = analyticsHubProvider;
  }

  @Override
  public IncomeManagerImpl get() {
    // Both providers are asked again on every call, so the manager receives whatever instances
    // they hand out at that moment.
    return new IncomeManagerImpl(incomeRepoProvider.get(), analyticsHubProvider.get());
  }

  public static IncomeManagerImpl_Factory create(
      Provider<IncomeRepository> incomeRepoProvider,
      Provider<AnalyticsTracker> analyticsHubProvider) {
    return new IncomeManagerImpl_Factory(incomeRepoProvider, analyticsHubProvider);
  }

  /** Proxies {@link IncomeManagerImpl#IncomeManagerImpl(IncomeRepository, AnalyticsTracker)}. */
  public static IncomeManagerImpl newIncomeManagerImpl(
      IncomeRepository incomeRepo, AnalyticsTracker analyticsHub) {
    // Takes ready-made dependencies instead of providers, so a caller can build the manager
    // directly.
    return new IncomeManagerImpl(incomeRepo, analyticsHub);
  }
}
