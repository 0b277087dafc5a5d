/*
 * Dagger members injector that fills SignUpFragment's view model, analytics tracker and logger
 * fields. injectMembers takes one value from each provider, in that order, and hands each to a
 * static setter; other code can also call the setters to inject a single field. The setters assign
 * the fields directly, so those fields must stay visible to this package.
 */
package com.prilelin.features.login.signup;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignUpFragment_MembersInjector implements MembersInjector<SignUpFragment> {
  private final Provider<SignUpViewModel> viewModelProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<Logger> breadcrumberProvider;

  public SignUpFragment_MembersInjector(
      Provider<SignUpViewModel> viewModelProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.breadcrumberProvider = breadcrumberProvider;
  }

  public static MembersInjector<SignUpFragment> create(
      Provider<SignUpViewModel> viewModelProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider) {
    return new SignUpFragment_MembersInjector(
        viewModelProvider, analyticsHubProvider, breadcrumberProvider);
  }

  @Override
  public void injectMembers(SignUpFragment instance) {
    // Calling injectMembers again overwrites all three fields with new provider values.
    injectViewModel(instance, viewModelProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
  }

  public static void injectViewModel(SignUpFragment instance, SignUpViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalyticsHub(
      SignUpFragment instance, AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  public static void injectBreadcrumber(SignUpFragment instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }
}
