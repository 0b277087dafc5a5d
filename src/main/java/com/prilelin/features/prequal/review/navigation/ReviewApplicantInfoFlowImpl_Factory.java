/*
 * Dagger factory that builds ReviewApplicantInfoFlowImpl from a provider of the navigation event
 * manager.
 */
package com.prilelin.features.prequal.review.navigation;

import com.prilelin.features.prequal.navigation.PrequalNavigationEventManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewApplicantInfoFlowImpl_Factory implements Factory<ReviewApplicantInfoFlowImpl> {
  private final Provider<PrequalNavigationEventManager> navigationEventManagerProvider;

  public ReviewApplicantInfoFlowImpl_Factory(
      Provider<PrequalNavigationEventManager> navigationEventManagerProvider) {
    this.navigationEventManagerProvider = navigationEventManagerProvider;
  }

  @Override
  public ReviewApplicantInfoFlowImpl get() {
    // Resolves the provider on every call and builds a new instance each time; this factory itself
    // caches nothing.
    return newReviewApplicantInfoFlowImpl(navigationEventManagerProvider.get());
  }

  public static ReviewApplicantInfoFlowImpl_Factory create(
      Provider<PrequalNavigationEventManager> navigationEventManagerProvider) {
    return new ReviewApplicantInfoFlowImpl_Factory(navigationEventManagerProvider);
  }

  /**
   * Builds an instance directly from an already resolved manager, for callers that hold no
   * provider.
   */
  public static ReviewApplicantInfoFlowImpl newReviewApplicantInfoFlowImpl(
      PrequalNavigationEventManager navigationEventManager) {
    return new ReviewApplicantInfoFlowImpl(navigationEventManager);
  }
}
