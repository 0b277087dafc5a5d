/*
 * Fills the analyticsHub and breadcrumber fields of a ShopListFragment from two providers.
 * injectMembers fetches one value from each provider, the tracker first and then the logger, and
 * stores each value through its own static setter. Those setters can also be called on their own
 * with values already in hand. The fields are assigned directly from this class, so they cannot be
 * private.
 */
package com.prilelin.features.main.shop.details.list;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopListFragment_MembersInjector implements MembersInjector<ShopListFragment> {
  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<Logger> breadcrumberProvider;

  public ShopListFragment_MembersInjector(Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider) {
    this.analyticsHubProvider = analyticsHubProvider;
    this.breadcrumberProvider = breadcrumberProvider;
  }

  public static MembersInjector<ShopListFragment> create(
      Provider<AnalyticsTracker> analyticsHubProvider, Provider<Logger> breadcrumberProvider) {
    return new ShopListFragment_MembersInjector(analyticsHubProvider, breadcrumberProvider);
  }

  @Override
  public void injectMembers(ShopListFragment instance) {
    // Each injection asks the providers again. Whether two fragments share an instance therefore
    // depends on how each provider is scoped.
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
  }

  public static void injectAnalyticsHub(ShopListFragment instance,
      AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  public static void injectBreadcrumber(ShopListFragment instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }
}
