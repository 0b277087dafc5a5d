/*
 * Fills the public profile fragment's view model, analytics tracker and logger fields from three
 * injected providers. `injectMembers` draws one value from each provider and assigns them in a
 * fixed order. The static helpers do the actual field writes and can also be called alone with
 * values already in hand. The target fields are written directly, so they must stay visible to
 * this package.
 */
package com.prilelin.features.account.publicprofile;

import dagger.MembersInjector;

import javax.inject.Provider;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;

public final class PublicProfileFragment_MembersInjector implements MembersInjector<PublicProfileFragment> {
  private final Provider<PublicProfileViewModel> viewModelProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<Logger> breadcrumberProvider;

  public PublicProfileFragment_MembersInjector(Provider<PublicProfileViewModel> viewModelProvider,
      Provider<AnalyticsTracker> analyticsHubProvider, Provider<Logger> breadcrumberProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.breadcrumberProvider = breadcrumberProvider;
  }

  public static MembersInjector<PublicProfileFragment> create(
      Provider<PublicProfileViewModel> viewModelProvider,
      Provider<AnalyticsTracker> analyticsHubProvider, Provider<Logger> breadcrumberProvider) {
    return new PublicProfileFragment_MembersInjector(viewModelProvider, analyticsHubProvider, breadcrumberProvider);
  }

  /**
   * `get()` is called on every provider on each call. Whether the fragment receives a shared or a
   * new instance depends on how each provider is scoped.
   */
  @Override
  public void injectMembers(PublicProfileFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
  }

  /**
   * The assignment bypasses any setter on the fragment. It overwrites whatever the field held
   * before.
   */
  public static void injectViewModel(PublicProfileFragment instance,
      PublicProfileViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalyticsHub(PublicProfileFragment instance,
      AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  public static void injectBreadcrumber(PublicProfileFragment instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }
}
