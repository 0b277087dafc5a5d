/*
 * Fills SupportFragment's two injected fields from providers. injectMembers asks each provider for
 * one value and passes it to a static setter that writes the field directly, the configuration
 * client first and then the analytics tracker.
 */
package com.prilelin.features.support;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.singletons.ConfigurationClient;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SupportFragment_MembersInjector implements MembersInjector<SupportFragment> {
  // Providers are held instead of values, so each injectMembers call fetches anew; whether that
  // yields the same object depends on the provider.
  private final Provider<ConfigurationClient> configurationClientProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  public SupportFragment_MembersInjector(
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<AnalyticsTracker> analyticsHubProvider) {
    this.configurationClientProvider = configurationClientProvider;
    this.analyticsHubProvider = analyticsHubProvider;
  }

  public static MembersInjector<SupportFragment> create(
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<AnalyticsTracker> analyticsHubProvider) {
    return new SupportFragment_MembersInjector(configurationClientProvider, analyticsHubProvider);
  }

  @Override
  public void injectMembers(SupportFragment instance) {
    // Runs in this order; if the first provider throws, analyticsHub is left unset.
    injectConfigurationClient(instance, configurationClientProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
  }

  // Static so a single field can be set without an injector instance; it assigns with no null
  // check.
  public static void injectConfigurationClient(SupportFragment instance,
      ConfigurationClient configurationClient) {
    instance.configurationClient = configurationClient;
  }

  public static void injectAnalyticsHub(SupportFragment instance,
      AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }
}
