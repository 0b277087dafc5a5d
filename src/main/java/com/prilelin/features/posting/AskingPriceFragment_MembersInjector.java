/*
 * Dagger members injector that fills AskingPriceFragment's three @Inject fields. injectMembers
 * calls get() on each provider once per injection and assigns the results through static helpers.
 * The helpers write the fragment's package-private fields directly, so those fields cannot be
 * private.
 */
package com.prilelin.features.posting;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AskingPriceFragment_MembersInjector implements MembersInjector<AskingPriceFragment> {
  private final Provider<NewListingAskingPriceViewModel> viewModelProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<Logger> breadcrumberProvider;

  public AskingPriceFragment_MembersInjector(
      Provider<NewListingAskingPriceViewModel> viewModelProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.breadcrumberProvider = breadcrumberProvider;
  }

  public static MembersInjector<AskingPriceFragment> create(
      Provider<NewListingAskingPriceViewModel> viewModelProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider) {
    return new AskingPriceFragment_MembersInjector(viewModelProvider, analyticsHubProvider, breadcrumberProvider);
  }

  @Override
  public void injectMembers(AskingPriceFragment instance) {
    // Each call asks the providers again; whether that yields new or shared instances depends on
    // how the bindings are scoped.
    injectViewModel(instance, viewModelProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
  }

  /**
   * Static, so it can be called without an injector instance.
   */
  public static void injectViewModel(AskingPriceFragment instance, NewListingAskingPriceViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAnalyticsHub(AskingPriceFragment instance, AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  public static void injectBreadcrumber(AskingPriceFragment instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }
}
