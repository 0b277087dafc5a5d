/*
 * Dagger members injector that fills the analyticsHub field of a TestDriveFragment, taking a value
 * from the provider on each injectMembers call; the static injectAnalyticsHub does the same
 * assignment with a tracker already in hand, and the field must not be private for it to compile.
 */
package com.prilelin.features.posting;

import com.prilelin.analytics.hub.AnalyticsTracker;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TestDriveFragment_MembersInjector implements MembersInjector<TestDriveFragment> {
  private final Provider<AnalyticsTracker> analyticsHubProvider;

  public TestDriveFragment_MembersInjector(Provider<AnalyticsTracker> analyticsHubProvider) {
    this.analyticsHubProvider = analyticsHubProvider;
  }

  public static MembersInjector<TestDriveFragment> create(
      Provider<AnalyticsTracker> analyticsHubProvider) {
    return new TestDriveFragment_MembersInjector(analyticsHubProvider);
  }

  @Override
  public void injectMembers(TestDriveFragment instance) {
    injectAnalyticsHub(instance, analyticsHubProvider.get());
  }

  public static void injectAnalyticsHub(TestDriveFragment instance,
      AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }
}
