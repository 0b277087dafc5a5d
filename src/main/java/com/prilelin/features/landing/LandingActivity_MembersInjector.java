/*
 * Fills the injectable fields of a LandingActivity that already exists, instead of constructing
 * it. injectMembers asks each of six providers for a value and writes it through a matching static
 * setter, one field per setter. The static setters can also be called on their own to set a single
 * field. Because the setters assign the activity's fields directly, those fields must stay visible
 * within this package. The fields stay unset until injectMembers runs, so the activity must not
 * use them before that call.
 */
package com.prilelin.features.landing;

import android.support.v4.app.Fragment;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.data.prefs.SkipOnBoardingForLoggedOutUserPref;
import com.prilelin.singletons.ConfigurationClient;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class LandingActivity_MembersInjector implements MembersInjector<LandingActivity> {

  /**
   * Typed as the LandingViewModel interface. LandingModule declares a method that takes a
   * LandingActivityViewModel and returns this interface.
   */
  private final Provider<LandingViewModel> viewModelProvider;

  private final Provider<SkipOnBoardingForLoggedOutUserPref> skipOnBoardingForLoggedOutUserPrefProvider;

  private final Provider<ConfigurationClient> configurationClientProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<Logger> breadcrumberProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public LandingActivity_MembersInjector(
      Provider<LandingViewModel> viewModelProvider,
      Provider<SkipOnBoardingForLoggedOutUserPref> skipOnBoardingForLoggedOutUserPrefProvider,
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.skipOnBoardingForLoggedOutUserPrefProvider = skipOnBoardingForLoggedOutUserPrefProvider;
    this.configurationClientProvider = configurationClientProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.breadcrumberProvider = breadcrumberProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  public static MembersInjector<LandingActivity> create(
      Provider<LandingViewModel> viewModelProvider,
      Provider<SkipOnBoardingForLoggedOutUserPref> skipOnBoardingForLoggedOutUserPrefProvider,
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new LandingActivity_MembersInjector(
        viewModelProvider,
        skipOnBoardingForLoggedOutUserPrefProvider,
        configurationClientProvider,
        analyticsHubProvider,
        breadcrumberProvider,
        supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(LandingActivity instance) {
    // Each provider is called once per injection, in this order. If a provider throws, the fields
    // already written keep their values and the later fields stay unset.
    injectViewModel(instance, viewModelProvider.get());
    injectSkipOnBoardingForLoggedOutUserPref(instance, skipOnBoardingForLoggedOutUserPrefProvider.get());
    injectConfigurationClient(instance, configurationClientProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  /**
   * Writes straight to the field with no null check, so passing null clears it. The other setters
   * below behave the same way.
   */
  public static void injectViewModel(LandingActivity instance, LandingViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSkipOnBoardingForLoggedOutUserPref(LandingActivity instance,
      SkipOnBoardingForLoggedOutUserPref skipOnBoardingForLoggedOutUserPref) {
    instance.skipOnBoardingForLoggedOutUserPref = skipOnBoardingForLoggedOutUserPref;
  }

  public static void injectConfigurationClient(LandingActivity instance,
      ConfigurationClient configurationClient) {
    instance.configurationClient = configurationClient;
  }

  public static void injectAnalyticsHub(LandingActivity instance, AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  public static void injectBreadcrumber(LandingActivity instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }

  public static void injectSupportFragmentInjector(LandingActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
