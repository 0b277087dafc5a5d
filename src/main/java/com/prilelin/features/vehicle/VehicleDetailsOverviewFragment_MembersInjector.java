/*
 * Fills the fragment's analyticsHub field: injectMembers takes a value from the stored Provider on
 * each call and passes it to the static injectAnalyticsHub, which assigns the field directly.
 */
package com.prilelin.features.vehicle;

import com.prilelin.analytics.hub.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VehicleDetailsOverviewFragment_MembersInjector implements MembersInjector<VehicleDetailsOverviewFragment> {
  private final Provider<AnalyticsTracker> analyticsHubProvider;

  public VehicleDetailsOverviewFragment_MembersInjector(
      Provider<AnalyticsTracker> analyticsHubProvider) {
    this.analyticsHubProvider = analyticsHubProvider;
  }

  public static MembersInjector<VehicleDetailsOverviewFragment> create(
      Provider<AnalyticsTracker> analyticsHubProvider) {
    return new VehicleDetailsOverviewFragment_MembersInjector(analyticsHubProvider);
  }

  @Override
  public void injectMembers(VehicleDetailsOverviewFragment instance) {
    injectAnalyticsHub(instance, analyticsHubProvider.get());
  }

  public static void injectAnalyticsHub(
      VehicleDetailsOverviewFragment instance, AnalyticsTracker analyticsHub) {
    // The direct assignment needs the field to stay non-private and in this package; making it
    // private breaks this line.
    instance.analyticsHub = analyticsHub;
  }
}
