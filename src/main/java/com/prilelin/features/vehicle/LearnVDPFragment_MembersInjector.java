/*
 * Sets five injected fields on LearnVDPFragment (view model, configuration client, feature switch
 * client, analytics tracker and logger), each read from its provider on every injectMembers call.
 * The static setters can also inject a single field on their own.
 */
package com.prilelin.features.vehicle;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.singletons.ConfigurationClient;
import com.prilelin.singletons.FeatureSwitchClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LearnVDPFragment_MembersInjector implements MembersInjector<LearnVDPFragment> {
  /**
   * Provides the LearnVDPViewModel interface, so which implementation arrives depends on the
   * binding for that interface.
   */
  private final Provider<LearnVDPViewModel> viewModelProvider;

  private final Provider<ConfigurationClient> configurationClientProvider;

  private final Provider<FeatureSwitchClient> featureSwitchClientProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<Logger> breadcrumberProvider;

  public LearnVDPFragment_MembersInjector(
      Provider<LearnVDPViewModel> viewModelProvider,
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<FeatureSwitchClient> featureSwitchClientProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider) {
    this.viewModelProvider = viewModelProvider;
    this.configurationClientProvider = configurationClientProvider;
    this.featureSwitchClientProvider = featureSwitchClientProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.breadcrumberProvider = breadcrumberProvider;
  }

  /**
   * Static counterpart of the constructor, with the same provider order.
   */
  public static MembersInjector<LearnVDPFragment> create(
      Provider<LearnVDPViewModel> viewModelProvider,
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<FeatureSwitchClient> featureSwitchClientProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider) {
    return new LearnVDPFragment_MembersInjector(viewModelProvider, configurationClientProvider, featureSwitchClientProvider, analyticsHubProvider, breadcrumberProvider);
  }

  /**
   * Fields are assigned one after another and none is read here, so the fragment should not use
   * any of them before this returns.
   */
  @Override
  public void injectMembers(LearnVDPFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
    injectConfigurationClient(instance, configurationClientProvider.get());
    injectFeatureSwitchClient(instance, featureSwitchClientProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
  }

  /**
   * Each setter writes a package-private field directly, so this class must stay in
   * LearnVDPFragment's package and those fields must not become private.
   */
  public static void injectViewModel(LearnVDPFragment instance, LearnVDPViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  /**
   * Assigns whatever client it receives; the value is not checked.
   */
  public static void injectConfigurationClient(LearnVDPFragment instance,
      ConfigurationClient configurationClient) {
    instance.configurationClient = configurationClient;
  }

  public static void injectFeatureSwitchClient(LearnVDPFragment instance,
      FeatureSwitchClient featureSwitchClient) {
    instance.featureSwitchClient = featureSwitchClient;
  }

  public static void injectAnalyticsHub(LearnVDPFragment instance, AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  public static void injectBreadcrumber(LearnVDPFragment instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }
}
