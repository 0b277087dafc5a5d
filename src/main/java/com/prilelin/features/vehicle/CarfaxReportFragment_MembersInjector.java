/*
 * Sets CarfaxReportFragment's three injected fields (view model, analytics tracker and logger),
 * each read from its provider on every injectMembers call.
 */
package com.prilelin.features.vehicle;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CarfaxReportFragment_MembersInjector implements MembersInjector<CarfaxReportFragment> {
  private final Provider<CarfaxReportViewModel> viewModelProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<Logger> breadcrumberProvider;

  public CarfaxReportFragment_MembersInjector(
      Provider<CarfaxReportViewModel> viewModelProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.breadcrumberProvider = breadcrumberProvider;
  }

  /**
   * Static counterpart of the constructor, with the same provider order.
   */
  public static MembersInjector<CarfaxReportFragment> create(
      Provider<CarfaxReportViewModel> viewModelProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider) {
    return new CarfaxReportFragment_MembersInjector(viewModelProvider, analyticsHubProvider, breadcrumberProvider);
  }

  /**
   * Must finish before onViewCreated, which calls viewModel when no URL is saved, and before
   * onUrlFetched uses analyticsHub and breadcrumber.
   */
  @Override
  public void injectMembers(CarfaxReportFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
  }

  /**
   * The static setters write package-private fields directly, so this class must stay in the
   * fragment's package and those fields must not become private.
   */
  public static void injectViewModel(
      CarfaxReportFragment instance, CarfaxReportViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalyticsHub(
      CarfaxReportFragment instance, AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  public static void injectBreadcrumber(CarfaxReportFragment instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }
}
