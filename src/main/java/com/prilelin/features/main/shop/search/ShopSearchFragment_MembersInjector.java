/*
 * Fills the two injected fields of a ShopSearchFragment that has already been constructed.
 * injectMembers() takes one value from each provider and assigns the analytics tracker first, then
 * the logger. Both assignments go through static helpers that write the fields directly, so those
 * fields must stay non-private and reachable from this package. create() returns a new injector
 * for a given pair of providers.
 */
package com.prilelin.features.main.shop.search;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopSearchFragment_MembersInjector implements MembersInjector<ShopSearchFragment> {
  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<Logger> breadcrumberProvider;

  public ShopSearchFragment_MembersInjector(Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider) {
    this.analyticsHubProvider = analyticsHubProvider;
    this.breadcrumberProvider = breadcrumberProvider;
  }

  public static MembersInjector<ShopSearchFragment> create(
      Provider<AnalyticsTracker> analyticsHubProvider, Provider<Logger> breadcrumberProvider) {
    return new ShopSearchFragment_MembersInjector(analyticsHubProvider, breadcrumberProvider);
  }

  @Override
  public void injectMembers(ShopSearchFragment instance) {
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
  }

  public static void injectAnalyticsHub(ShopSearchFragment instance,
      AnalyticsTracker analyticsHub) {
    // Overwrites any earlier value without checking it, so calling this again replaces the tracker
    // the fragment holds.
    instance.analyticsHub = analyticsHub;
  }

  public static void injectBreadcrumber(ShopSearchFragment instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }
}
