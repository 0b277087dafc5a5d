/*
 * Sets a ShopSortFragment's breadcrumber and analyticsHub fields from two providers. injectMembers
 * asks each provider for a value on every call, breadcrumber first. The static inject methods let
 * a caller assign either field directly with a value it already holds.
 */
package com.prilelin.features.main.shop.sort;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Fills the two injected fields of a ShopSortFragment that the framework created.
 */
public final class ShopSortFragment_MembersInjector implements MembersInjector<ShopSortFragment> {
  private final Provider<Logger> breadcrumberProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  public ShopSortFragment_MembersInjector(Provider<Logger> breadcrumberProvider,
      Provider<AnalyticsTracker> analyticsHubProvider) {
    this.breadcrumberProvider = breadcrumberProvider;
    this.analyticsHubProvider = analyticsHubProvider;
  }

  /**
   * create only wraps the providers, and nothing is fetched until injectMembers runs.
   */
  public static MembersInjector<ShopSortFragment> create(Provider<Logger> breadcrumberProvider,
      Provider<AnalyticsTracker> analyticsHubProvider) {
    return new ShopSortFragment_MembersInjector(breadcrumberProvider, analyticsHubProvider);
  }

  @Override
  public void injectMembers(ShopSortFragment instance) {
    injectBreadcrumber(instance, breadcrumberProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
  }

  public static void injectBreadcrumber(ShopSortFragment instance, Logger breadcrumber) {
    // This is a plain field assignment, so a null logger is stored as is, and the field must stay
    // visible from this package.
    instance.breadcrumber = breadcrumber;
  }

  public static void injectAnalyticsHub(ShopSortFragment instance, AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }
}
