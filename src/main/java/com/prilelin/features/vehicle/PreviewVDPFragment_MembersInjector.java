/*
 * Dagger members injector that fills PreviewVDPFragment's three @Inject fields. injectMembers
 * takes one instance from each provider per call and assigns it through the matching static
 * method, which can also set a single field on its own. create is a static factory equivalent to
 * the constructor. The fields are package-private, so this class must stay in the fragment's
 * package to assign them directly.
 */
package com.prilelin.features.vehicle;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreviewVDPFragment_MembersInjector implements MembersInjector<PreviewVDPFragment> {
  private final Provider<PreviewVDPViewModel> viewModelProvider;
  private final Provider<AnalyticsTracker> analyticsHubProvider;
  private final Provider<Logger> breadcrumberProvider;

  public PreviewVDPFragment_MembersInjector(Provider<PreviewVDPViewModel> viewModelProvider,
      Provider<AnalyticsTracker> analyticsHubProvider, Provider<Logger> breadcrumberProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.breadcrumberProvider = breadcrumberProvider;
  }

  public static MembersInjector<PreviewVDPFragment> create(
      Provider<PreviewVDPViewModel> viewModelProvider,
      Provider<AnalyticsTracker> analyticsHubProvider, Provider<Logger> breadcrumberProvider) {
    return new PreviewVDPFragment_MembersInjector(
        viewModelProvider, analyticsHubProvider, breadcrumberProvider);
  }

  @Override
  public void injectMembers(PreviewVDPFragment instance) {
    // Each call asks every provider again, so whether instances are shared is decided by the
    // provider bindings, not by this class.
    injectViewModel(instance, viewModelProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
  }

  public static void injectViewModel(PreviewVDPFragment instance, PreviewVDPViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalyticsHub(PreviewVDPFragment instance, AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  public static void injectBreadcrumber(PreviewVDPFragment instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }
}
