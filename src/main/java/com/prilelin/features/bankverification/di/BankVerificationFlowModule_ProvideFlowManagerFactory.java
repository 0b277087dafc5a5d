/*
 * Dagger factory for the flow manager. get resolves the bank API and analytics tracker from their
 * providers, in that order, then hands both to the module's provide method. The static create and
 * proxy mirror the constructor and get for callers that build or invoke the factory without an
 * instance.
 */
package com.prilelin.features.bankverification.di;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.apis.BankApi;
import com.prilelin.features.bankverification.domain.BankVerificationFlowManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BankVerificationFlowModule_ProvideFlowManagerFactory implements Factory<BankVerificationFlowManager> {
  private final BankVerificationFlowModule module;
  private final Provider<BankApi> bankApiProvider;
  /**
   * Resolved after bankApiProvider on each get, so both providers are hit once per manager
   * produced.
   */
  private final Provider<AnalyticsTracker> analyticsHubProvider;

  public BankVerificationFlowModule_ProvideFlowManagerFactory(BankVerificationFlowModule module,
      Provider<BankApi> bankApiProvider, Provider<AnalyticsTracker> analyticsHubProvider) {
    this.module = module;
    this.bankApiProvider = bankApiProvider;
    this.analyticsHubProvider = analyticsHubProvider;
  }

  @Override
  public BankVerificationFlowManager get() {
    // Nothing is cached, so each get produces whatever the module returns for a fresh pair of
    // dependencies.
    return proxyProvideFlowManager(module, bankApiProvider.get(), analyticsHubProvider.get());
  }

  public static BankVerificationFlowModule_ProvideFlowManagerFactory create(
      BankVerificationFlowModule module, Provider<BankApi> bankApiProvider,
      Provider<AnalyticsTracker> analyticsHubProvider) {
    return new BankVerificationFlowModule_ProvideFlowManagerFactory(module, bankApiProvider,
        analyticsHubProvider);
  }

  public static BankVerificationFlowManager proxyProvideFlowManager(
      BankVerificationFlowModule instance, BankApi bankApi, AnalyticsTracker analyticsHub) {
    // A null from the module becomes a NullPointerException carrying this message, not a null
    // manager.
    return Preconditions.checkNotNull(instance.provideFlowManager(bankApi, analyticsHub), "Cannot return null from a non-@Nullable @Provides method");
  }
}
