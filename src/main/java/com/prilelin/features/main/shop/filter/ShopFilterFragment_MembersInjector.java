/*
 * Dagger members injector that fills the two injected fields of a ShopFilterFragment: an analytics
 * tracker and a breadcrumb Logger, taken from providers supplied at construction. injectMembers
 * asks each provider for a value on every call and writes it straight into the fragment's fields.
 * Those fields therefore cannot be private, and the fragment must be injected before it uses them.
 */
package com.prilelin.features.main.shop.filter;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShopFilterFragment_MembersInjector implements MembersInjector<ShopFilterFragment> {
  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<Logger> breadcrumberProvider;

  public ShopFilterFragment_MembersInjector(Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider) {
    this.analyticsHubProvider = analyticsHubProvider;
    this.breadcrumberProvider = breadcrumberProvider;
  }

  public static MembersInjector<ShopFilterFragment> create(
      Provider<AnalyticsTracker> analyticsHubProvider, Provider<Logger> breadcrumberProvider) {
    return new ShopFilterFragment_MembersInjector(analyticsHubProvider, breadcrumberProvider);
  }

  @Override
  public void injectMembers(ShopFilterFragment instance) {
    // The tracker is assigned before the logger. Each get() may hand back a new or a shared
    // instance depending on how that provider is scoped.
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
  }

  /**
   * The static setters let a single field be injected without building an injector instance.
   */
  public static void injectAnalyticsHub(ShopFilterFragment instance,
      AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  public static void injectBreadcrumber(ShopFilterFragment instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }
}
