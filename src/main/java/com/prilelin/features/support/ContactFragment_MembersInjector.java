/*
 * Fills ContactFragment's two injected fields from providers given at construction. injectMembers
 * calls get on each provider every time it runs, assigning configurationClient first and then
 * analyticsHub. The static inject methods each set one field on an existing instance. They write
 * package-private fields, so they must stay in ContactFragment's package.
 */
package com.prilelin.features.support;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.singletons.ConfigurationClient;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ContactFragment_MembersInjector implements MembersInjector<ContactFragment> {
  private final Provider<ConfigurationClient> configurationClientProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  public ContactFragment_MembersInjector(
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<AnalyticsTracker> analyticsHubProvider) {
    this.configurationClientProvider = configurationClientProvider;
    this.analyticsHubProvider = analyticsHubProvider;
  }

  /**
   * Static route to the constructor, taking the same two providers.
   */
  public static MembersInjector<ContactFragment> create(
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<AnalyticsTracker> analyticsHubProvider) {
    return new ContactFragment_MembersInjector(configurationClientProvider, analyticsHubProvider);
  }

  @Override
  public void injectMembers(ContactFragment instance) {
    injectConfigurationClient(instance, configurationClientProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
  }

  public static void injectConfigurationClient(
      ContactFragment instance, ConfigurationClient configurationClient) {
    instance.configurationClient = configurationClient;
  }

  public static void injectAnalyticsHub(
      ContactFragment instance, AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }
}
