/*
 * Fills four fields of a ShopDiscoverFragment: its view model, logger, analytics tracker and
 * configuration client. injectMembers reads one value from each provider in a fixed order,
 * starting with the view model, and stores each value through that field's static setter. The
 * setters can also be used on their own with values already in hand. The fields are assigned
 * directly from this class, so none of them can be private.
 */
package com.prilelin.features.main.shop.discover;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.singletons.ConfigurationClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopDiscoverFragment_MembersInjector implements MembersInjector<ShopDiscoverFragment> {
  private final Provider<ShopDiscoverMVVM.ViewModel> viewModelProvider;

  private final Provider<Logger> breadcrumberProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<ConfigurationClient> configurationClientProvider;

  public ShopDiscoverFragment_MembersInjector(Provider<ShopDiscoverMVVM.ViewModel> viewModelProvider,
      Provider<Logger> breadcrumberProvider, Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<ConfigurationClient> configurationClientProvider) {
    this.viewModelProvider = viewModelProvider;
    this.breadcrumberProvider = breadcrumberProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.configurationClientProvider = configurationClientProvider;
  }

  public static MembersInjector<ShopDiscoverFragment> create(
      Provider<ShopDiscoverMVVM.ViewModel> viewModelProvider,
      Provider<Logger> breadcrumberProvider, Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<ConfigurationClient> configurationClientProvider) {
    return new ShopDiscoverFragment_MembersInjector(viewModelProvider, breadcrumberProvider, analyticsHubProvider, configurationClientProvider);
  }

  @Override
  public void injectMembers(ShopDiscoverFragment instance) {
    // The steps run one after another with no rollback. If a provider throws, fields set earlier
    // stay set and later fields stay unset.
    injectViewModel(instance, viewModelProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectConfigurationClient(instance, configurationClientProvider.get());
  }

  public static void injectViewModel(ShopDiscoverFragment instance,
      ShopDiscoverMVVM.ViewModel viewModel) {
    // This is a plain assignment: passing null clears the field without any check.
    instance.viewModel = viewModel;
  }

  public static void injectBreadcrumber(ShopDiscoverFragment instance,
      Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }

  public static void injectAnalyticsHub(ShopDiscoverFragment instance,
      AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  public static void injectConfigurationClient(ShopDiscoverFragment instance,
      ConfigurationClient configurationClient) {
    instance.configurationClient = configurationClient;
  }
}
