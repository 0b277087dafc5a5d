/*
 * Dagger factory that produces a ReviewTermsViewModel. On each get() it pulls a repository, a
 * resource provider and an analytics tracker from their providers and hands them to
 * RefiReviewTermsModule.provideViewModel. create wraps the three providers in a factory.
 * proxyProvideViewModel is the static path to the module method, and a null result makes it throw
 * a NullPointerException with the message shown.
 */
package com.prilelin.features.refi.di.refiscoped;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.android.common.resources.ResourceProvider;
import com.prilelin.features.refi.data.RefinanceRepo;
import com.prilelin.features.refi.terms.review.ReviewTermsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RefiReviewTermsModule_ProvideViewModelFactory implements Factory<ReviewTermsViewModel> {
  private final Provider<RefinanceRepo> refinanceRepoProvider;

  private final Provider<ResourceProvider> resourceProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  public RefiReviewTermsModule_ProvideViewModelFactory(Provider<RefinanceRepo> refinanceRepoProvider, Provider<ResourceProvider> resourceProvider, Provider<AnalyticsTracker> analyticsHubProvider) {  
    this.refinanceRepoProvider = refinanceRepoProvider;
    this.resourceProvider = resourceProvider;
    this.analyticsHubProvider = analyticsHubProvider;
  }

  @Override 
  public ReviewTermsViewModel get() {  
    // Every call asks each provider again and caches nothing here, so any reuse of instances
    // depends on how the providers passed in are scoped.
    return proxyProvideViewModel(refinanceRepoProvider.get(), resourceProvider.get(), analyticsHubProvider.get());
  }

  public static RefiReviewTermsModule_ProvideViewModelFactory create(Provider<RefinanceRepo> refinanceRepoProvider, Provider<ResourceProvider> resourceProvider, Provider<AnalyticsTracker> analyticsHubProvider) {  
    return new RefiReviewTermsModule_ProvideViewModelFactory(refinanceRepoProvider, resourceProvider, analyticsHubProvider);
  }

  /** Proxies {@link RefiReviewTermsModule#provideViewModel(RefinanceRepo, ResourceProvider, AnalyticsTracker) RefiReviewTermsModule.provideViewModel}. */
  public static ReviewTermsViewModel proxyProvideViewModel(RefinanceRepo refinanceRepo, ResourceProvider resourceProvider, AnalyticsTracker analyticsHub) {  
    return Preconditions.checkNotNull(
    RefiReviewTermsModule.provideViewModel(refinanceRepo, resourceProvider, analyticsHub), 
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
