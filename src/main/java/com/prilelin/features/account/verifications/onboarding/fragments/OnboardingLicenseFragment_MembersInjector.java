/*
 * Sets the fragment's two injected fields from Dagger providers. The fields must stay public,
 * because they are assigned directly from outside the fragment.
 */
package com.prilelin.features.account.verifications.onboarding.fragments;

import com.prilelin.analytics.hub.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OnboardingLicenseFragment_MembersInjector implements MembersInjector<OnboardingLicenseFragment> {
  private final Provider<OnboardingLicenseMVI.ViewModel> viewModelProvider;
  private final Provider<AnalyticsTracker> analyticsHubProvider;

  public OnboardingLicenseFragment_MembersInjector(Provider<OnboardingLicenseMVI.ViewModel> viewModelProvider, Provider<AnalyticsTracker> analyticsHubProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsHubProvider = analyticsHubProvider;
  }

  public static MembersInjector<OnboardingLicenseFragment> create(Provider<OnboardingLicenseMVI.ViewModel> viewModelProvider, Provider<AnalyticsTracker> analyticsHubProvider) {
      return new OnboardingLicenseFragment_MembersInjector(viewModelProvider, analyticsHubProvider);
  }

  @Override
  public void injectMembers(OnboardingLicenseFragment instance) {
    // Each injection calls the provider's get, so what reaches the fragment depends on how each
    // provider is scoped.
    injectViewModel(instance, viewModelProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
  }

  /**
   * These static setters let a caller inject a single field with a given value, with no providers
   * involved.
   */
  public static void injectViewModel(OnboardingLicenseFragment instance, OnboardingLicenseMVI.ViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalyticsHub(OnboardingLicenseFragment instance, AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }
}
