/*
 * Fills the injectable fields of a RefiSnapActivity from six Dagger providers. The providers are
 * captured once, either by the constructor or through create. On every call, injectMembers asks
 * each provider for a value and hands it to a static setter that assigns the matching field.
 * Callers can also use the static setters to assign one field without building the injector.
 */
package com.prilelin.features.prequal.snap;

import android.support.v4.app.Fragment;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.blinkersnap.activity.SnapListener;
import com.prilelin.repos.cpr.CprSettings;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class RefiSnapActivity_MembersInjector implements MembersInjector<RefiSnapActivity> {
  private final Provider<CprSettings> settingsRepoProvider;

  /**
   * Supplies the String that ends up in the activity's environment field.
   */
  private final Provider<String> environmentProvider;

  private final Provider<SnapListener> snapListenerProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<Logger> breadcrumberProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public RefiSnapActivity_MembersInjector(Provider<CprSettings> settingsRepoProvider,
      Provider<String> environmentProvider, Provider<SnapListener> snapListenerProvider,
      Provider<AnalyticsTracker> analyticsHubProvider, Provider<Logger> breadcrumberProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.settingsRepoProvider = settingsRepoProvider;
    this.environmentProvider = environmentProvider;
    this.snapListenerProvider = snapListenerProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.breadcrumberProvider = breadcrumberProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  /**
   * Does the same as the constructor, but returns the result typed as the MembersInjector
   * interface.
   */
  public static MembersInjector<RefiSnapActivity> create(
      Provider<CprSettings> settingsRepoProvider,
      Provider<String> environmentProvider,
      Provider<SnapListener> snapListenerProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new RefiSnapActivity_MembersInjector(settingsRepoProvider, environmentProvider, snapListenerProvider, analyticsHubProvider, breadcrumberProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(RefiSnapActivity instance) {
    // Fields are set in this fixed order, with one get per provider. If a provider throws, the
    // fields after it stay unassigned.
    injectSettingsRepo(instance, settingsRepoProvider.get());
    injectEnvironment(instance, environmentProvider.get());
    injectSnapListener(instance, snapListenerProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  /**
   * Assigns the activity's field directly, so that field must be visible from this package. No
   * null check is made on either argument.
   */
  public static void injectSettingsRepo(RefiSnapActivity instance, CprSettings settingsRepo) {
    instance.settingsRepo = settingsRepo;
  }

  public static void injectEnvironment(RefiSnapActivity instance, String environment) {
    instance.environment = environment;
  }

  public static void injectSnapListener(RefiSnapActivity instance, SnapListener snapListener) {
    instance.snapListener = snapListener;
  }

  public static void injectAnalyticsHub(RefiSnapActivity instance, AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  public static void injectBreadcrumber(RefiSnapActivity instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }

  /**
   * Stores the dispatching injector on the activity as supportFragmentInjector. What it dispatches
   * to depends on the injector's own bindings.
   */
  public static void injectSupportFragmentInjector(RefiSnapActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
