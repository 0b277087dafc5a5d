/*
 * Fills the fragment's two @Inject fields from providers. injectMembers takes one value from each
 * provider on every call and assigns it straight to the field, which works because the fields are
 * package-private and this class is in the same package. create only wraps the constructor.
 */
package com.prilelin.features.posting;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AdjustDetailsFragment_MembersInjector
    implements MembersInjector<AdjustDetailsFragment> {
  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<Logger> breadcrumberProvider;

  public AdjustDetailsFragment_MembersInjector(
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider) {
    this.analyticsHubProvider = analyticsHubProvider;
    this.breadcrumberProvider = breadcrumberProvider;
  }

  public static MembersInjector<AdjustDetailsFragment> create(
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider) {
    return new AdjustDetailsFragment_MembersInjector(analyticsHubProvider, breadcrumberProvider);
  }

  @Override
  public void injectMembers(AdjustDetailsFragment instance) {
    // The providers are read on every call, so each injection may receive a different instance.
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
  }

  public static void injectAnalyticsHub(
      AdjustDetailsFragment instance, AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  public static void injectBreadcrumber(
      AdjustDetailsFragment instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }
}
