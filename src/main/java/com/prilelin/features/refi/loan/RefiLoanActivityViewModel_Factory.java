/*
 * Dagger factory for RefiLoanActivityViewModel. get() builds a new instance from the current
 * values of the repository and analytics providers. create wraps the two providers in a factory.
 * newRefiLoanActivityViewModel calls the constructor directly with values the caller already
 * holds.
 */
package com.prilelin.features.refi.loan;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.features.refi.data.RefinanceRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefiLoanActivityViewModel_Factory implements Factory<RefiLoanActivityViewModel> {
  private final Provider<RefinanceRepo> refinanceRepoProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  public RefiLoanActivityViewModel_Factory(Provider<RefinanceRepo> refinanceRepoProvider, Provider<AnalyticsTracker> analyticsHubProvider) {  
    this.refinanceRepoProvider = refinanceRepoProvider;
    this.analyticsHubProvider = analyticsHubProvider;
  }

  @Override 
  public RefiLoanActivityViewModel get() {  
    // Nothing is cached, so two get() calls return two view models, each with its own subjects and
    // update guard, unless the caller scopes the factory.
    return new RefiLoanActivityViewModel(refinanceRepoProvider.get(), analyticsHubProvider.get());
  }

  public static RefiLoanActivityViewModel_Factory create(Provider<RefinanceRepo> refinanceRepoProvider, Provider<AnalyticsTracker> analyticsHubProvider) {  
    return new RefiLoanActivityViewModel_Factory(refinanceRepoProvider, analyticsHubProvider);
  }

  /** Proxies {@link RefiLoanActivityViewModel#RefiLoanActivityViewModel(RefinanceRepo, AnalyticsTracker) RefiLoanActivityViewModel}. */
  public static RefiLoanActivityViewModel newRefiLoanActivityViewModel(RefinanceRepo refinanceRepo, AnalyticsTracker analyticsHub) {  
    return new RefiLoanActivityViewModel(refinanceRepo, analyticsHub);
  }
}
