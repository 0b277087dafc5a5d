/*
 * Dagger factory that produces the ownership verification view model. It pulls a
 * SessionRepository, ConfigurationClient and AnalyticsTracker from their providers and hands them
 * to OwnershipVerificationModule.provideViewModel. The factory caches nothing itself: each get
 * call reads every provider again and calls the module, so reuse within the scope is not handled
 * here.
 */
package com.prilelin.features.posting.ownership;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.mvi.MviContract;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.singletons.ConfigurationClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OwnershipVerificationModule_ProvideViewModelFactory implements Factory<MviContract.MviViewModel<OwnershipVerificationMVI.ViewIntent, OwnershipVerificationMVI.ViewState>> {
  private final OwnershipVerificationModule module;

  private final Provider<SessionRepository> meRepoProvider;

  private final Provider<ConfigurationClient> configClientProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  public OwnershipVerificationModule_ProvideViewModelFactory(OwnershipVerificationModule module,
      Provider<SessionRepository> meRepoProvider,
      Provider<ConfigurationClient> configClientProvider,
      Provider<AnalyticsTracker> analyticsHubProvider) {
    this.module = module;
    this.meRepoProvider = meRepoProvider;
    this.configClientProvider = configClientProvider;
    this.analyticsHubProvider = analyticsHubProvider;
  }

  @Override
  public MviContract.MviViewModel<OwnershipVerificationMVI.ViewIntent, OwnershipVerificationMVI.ViewState> get() {
    // All three providers are read on every call, in parameter order, before the module method
    // runs.
    return proxyProvideViewModel(module, meRepoProvider.get(), configClientProvider.get(), analyticsHubProvider.get());
  }

  public static OwnershipVerificationModule_ProvideViewModelFactory create(
      OwnershipVerificationModule module, Provider<SessionRepository> meRepoProvider,
      Provider<ConfigurationClient> configClientProvider,
      Provider<AnalyticsTracker> analyticsHubProvider) {
    return new OwnershipVerificationModule_ProvideViewModelFactory(module, meRepoProvider, configClientProvider, analyticsHubProvider);
  }

  public static MviContract.MviViewModel<OwnershipVerificationMVI.ViewIntent, OwnershipVerificationMVI.ViewState> proxyProvideViewModel(
      OwnershipVerificationModule instance, SessionRepository meRepo,
      ConfigurationClient configClient, AnalyticsTracker analyticsHub) {
    // A null from the module becomes a NullPointerException with this message, because the method
    // is not marked nullable.
    return Preconditions.checkNotNull(instance.provideViewModel(meRepo, configClient, analyticsHub), "Cannot return null from a non-@Nullable @Provides method");
  }
}
