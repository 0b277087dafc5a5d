/*
 * Fills CarfaxActivity's two injected fields, reading a fresh value from each provider on every
 * injectMembers call.
 */
package com.prilelin.features.vehicle;

import android.support.v4.app.Fragment;

import com.prilelin.analytics.hub.AnalyticsTracker;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class CarfaxActivity_MembersInjector implements MembersInjector<CarfaxActivity> {
  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public CarfaxActivity_MembersInjector(
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.analyticsHubProvider = analyticsHubProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  /**
   * Static entry point equivalent to the constructor, with the same provider order.
   */
  public static MembersInjector<CarfaxActivity> create(
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new CarfaxActivity_MembersInjector(analyticsHubProvider, supportFragmentInjectorProvider);
  }

  /**
   * Must run before onCreate reaches initFragment, which tracks an event on analyticsHub.
   */
  @Override
  public void injectMembers(CarfaxActivity instance) {
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  /**
   * Writes the package-private field directly, so this class must stay in the activity's package
   * and the field must not become private.
   */
  public static void injectAnalyticsHub(CarfaxActivity instance, AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  public static void injectSupportFragmentInjector(
      CarfaxActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
