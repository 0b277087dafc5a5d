/*
 * Builds CoApplicantFlowImpl for Dagger from a provider of PrequalNavigationEventManager. Each get
 * constructs a new flow with its own empty relay, so start and setResult see each other only when
 * the caller and the screen hold the same instance.
 */
package com.prilelin.features.prequal.user.info.coapp.navigation;

import com.prilelin.features.prequal.navigation.PrequalNavigationEventManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoApplicantFlowImpl_Factory implements Factory<CoApplicantFlowImpl> {
  private final Provider<PrequalNavigationEventManager> navigationEventManagerProvider;

  public CoApplicantFlowImpl_Factory(
      Provider<PrequalNavigationEventManager> navigationEventManagerProvider) {
    this.navigationEventManagerProvider = navigationEventManagerProvider;
  }

  @Override
  public CoApplicantFlowImpl get() {
    return new CoApplicantFlowImpl(navigationEventManagerProvider.get());
  }

  public static CoApplicantFlowImpl_Factory create(
      Provider<PrequalNavigationEventManager> navigationEventManagerProvider) {
    return new CoApplicantFlowImpl_Factory(navigationEventManagerProvider);
  }

  /** Proxies {@link CoApplicantFlowImpl#CoApplicantFlowImpl(PrequalNavigationEventManager)}. */
  public static CoApplicantFlowImpl newCoApplicantFlowImpl(
      PrequalNavigationEventManager navigationEventManager) {
    return new CoApplicantFlowImpl(navigationEventManager);
  }
}
