/*
 * Dagger factory that builds a ConfirmMicroDepositsFragmentViewModel from providers of the bank
 * repository and the analytics tracker. get resolves both providers at call time, so each call
 * constructs a new view model. create wraps the providers, and
 * newConfirmMicroDepositsFragmentViewModel builds a view model directly from ready instances.
 */
package com.prilelin.features.todos.details.microdeposits;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.repos.bank.BankRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfirmMicroDepositsFragmentViewModel_Factory implements Factory<ConfirmMicroDepositsFragmentViewModel> {
  private final Provider<BankRepository> bankManagerProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  public ConfirmMicroDepositsFragmentViewModel_Factory(Provider<BankRepository> bankManagerProvider,
      Provider<AnalyticsTracker> analyticsHubProvider) {
    this.bankManagerProvider = bankManagerProvider;
    this.analyticsHubProvider = analyticsHubProvider;
  }

  /**
   * Providers are read on every call and are not cached in the factory.
   */
  @Override
  public ConfirmMicroDepositsFragmentViewModel get() {
    return new ConfirmMicroDepositsFragmentViewModel(bankManagerProvider.get(), analyticsHubProvider.get());
  }

  public static ConfirmMicroDepositsFragmentViewModel_Factory create(
      Provider<BankRepository> bankManagerProvider,
      Provider<AnalyticsTracker> analyticsHubProvider) {
    return new ConfirmMicroDepositsFragmentViewModel_Factory(bankManagerProvider, analyticsHubProvider);
  }

  /**
   * Skips providers entirely and passes the arguments straight to the constructor, which rejects
   * nulls.
   */
  public static ConfirmMicroDepositsFragmentViewModel newConfirmMicroDepositsFragmentViewModel(
      BankRepository bankManager, AnalyticsTracker analyticsHub) {
    return new ConfirmMicroDepositsFragmentViewModel(bankManager, analyticsHub);
  }
}
