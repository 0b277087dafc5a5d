/*
 * Dagger member injector for OnboardingAvatarFragment: injectMembers takes one value each from the
 * view model and analytics Providers and writes it into the fragment's field of the same name.
 */
package com.prilelin.features.account.verifications.onboarding.fragments;

import com.prilelin.analytics.hub.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingAvatarFragment_MembersInjector implements MembersInjector<OnboardingAvatarFragment> {
  private final Provider<OnboardingAvatarMVI.ViewModel> viewModelProvider;
  private final Provider<AnalyticsTracker> analyticsHubProvider;

  public OnboardingAvatarFragment_MembersInjector(Provider<OnboardingAvatarMVI.ViewModel> viewModelProvider,
      Provider<AnalyticsTracker> analyticsHubProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsHubProvider = analyticsHubProvider;
  }

  public static MembersInjector<OnboardingAvatarFragment> create(Provider<OnboardingAvatarMVI.ViewModel> viewModelProvider,
      Provider<AnalyticsTracker> analyticsHubProvider) {
    return new OnboardingAvatarFragment_MembersInjector(viewModelProvider, analyticsHubProvider);
  }

  @Override
  public void injectMembers(OnboardingAvatarFragment instance) {
    // The view model comes first, then the tracker. Each comes from its own Provider.get call at
    // injection time, so the binding decides whether it is shared.
    injectViewModel(instance, viewModelProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
  }

  /** viewModel is an internal lateinit property of the Kotlin class: its backing field is public. */
  public static void injectViewModel(OnboardingAvatarFragment instance, OnboardingAvatarMVI.ViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalyticsHub(OnboardingAvatarFragment instance, AnalyticsTracker analyticsHub) {
    // A direct field write, which compiles only because the field is visible from this package.
    instance.analyticsHub = analyticsHub;
  }
}
