/*
 * Copies three dependencies into a SnapDriverLicenseFragment: its user image view model, its
 * analytics tracker and its logger. Each comes from a provider handed in at construction or
 * through create. injectMembers asks every provider for a value on each call and writes it
 * straight into the fragment's fields, so those fields must stay visible to this package. The
 * static inject methods set one field from a value that is already resolved.
 */
package com.prilelin.features.todos.details.license;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.features.todos.details.userimage.UserImageViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SnapDriverLicenseFragment_MembersInjector implements MembersInjector<SnapDriverLicenseFragment> {
  private final Provider<UserImageViewModel> viewModelProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<Logger> breadcrumberProvider;

  public SnapDriverLicenseFragment_MembersInjector(
      Provider<UserImageViewModel> viewModelProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.breadcrumberProvider = breadcrumberProvider;
  }

  @Override
  public void injectMembers(SnapDriverLicenseFragment instance) {
    // Providers are queried on each call. Whether the fragment receives a shared or a new instance
    // depends on how each provider was bound, not on this class.
    instance.viewModel = viewModelProvider.get();
    instance.analyticsHub = analyticsHubProvider.get();
    instance.breadcrumber = breadcrumberProvider.get();
  }

  public static MembersInjector<SnapDriverLicenseFragment> create(
      Provider<UserImageViewModel> viewModelProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider) {
    return new SnapDriverLicenseFragment_MembersInjector(
        viewModelProvider, analyticsHubProvider, breadcrumberProvider);
  }

  public static void injectViewModel(
      SnapDriverLicenseFragment instance, UserImageViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalyticsHub(SnapDriverLicenseFragment instance, AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  public static void injectBreadcrumber(SnapDriverLicenseFragment instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }
}
