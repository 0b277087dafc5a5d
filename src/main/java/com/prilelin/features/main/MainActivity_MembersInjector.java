/*
 * Fills MainActivity's injectable fields after the activity exists, since Android creates
 * activities itself and constructor injection is not available to them. One provider is held per
 * field. injectMembers resolves each provider and writes the value through a static setter, in a
 * fixed order from the configuration client to the fragment injector. The static inject methods
 * assign package-visible fields directly, so they can also be called one at a time with values
 * that do not come from providers.
 */
package com.prilelin.features.main;

import android.support.v4.app.Fragment;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.data.app.SessionManager;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.singletons.ConfigurationClient;
import com.prilelin.singletons.rater.AppRaterClient;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<ConfigurationClient> configurationClientProvider;

  private final Provider<SessionRepository> meRepoProvider;

  /**
   * Unqualified String type, so the environment field gets whatever String this provider yields.
   */
  private final Provider<String> environmentProvider;

  /**
   * Typed as the MainViewModel interface, so the activity gets whichever implementation the
   * provider supplies, not MainActivityViewModel by name.
   */
  private final Provider<MainViewModel> viewModelProvider;

  private final Provider<AppRaterClient> appRaterClientProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<Logger> breadcrumberProvider;

  /**
   * Dispatches injection to the activity's fragments; it is assigned last in injectMembers.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  public MainActivity_MembersInjector(
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<SessionRepository> meRepoProvider,
      Provider<String> environmentProvider,
      Provider<MainViewModel> viewModelProvider,
      Provider<AppRaterClient> appRaterClientProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.configurationClientProvider = configurationClientProvider;
    this.meRepoProvider = meRepoProvider;
    this.environmentProvider = environmentProvider;
    this.viewModelProvider = viewModelProvider;
    this.appRaterClientProvider = appRaterClientProvider;
    this.sessionManagerProvider = sessionManagerProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.breadcrumberProvider = breadcrumberProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  /**
   * Static entry equivalent to the constructor, taking the providers in the same nine-argument
   * order.
   */
  public static MembersInjector<MainActivity> create(
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<SessionRepository> meRepoProvider,
      Provider<String> environmentProvider,
      Provider<MainViewModel> viewModelProvider,
      Provider<AppRaterClient> appRaterClientProvider,
      Provider<SessionManager> sessionManagerProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new MainActivity_MembersInjector(
        configurationClientProvider,
        meRepoProvider,
        environmentProvider,
        viewModelProvider,
        appRaterClientProvider,
        sessionManagerProvider,
        analyticsHubProvider,
        breadcrumberProvider,
        supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    injectConfigurationClient(instance, configurationClientProvider.get());
    injectMeRepo(instance, meRepoProvider.get());
    injectEnvironment(instance, environmentProvider.get());
    // The view model is a provider result, so its scoping decides whether it is shared across
    // injections.
    injectViewModel(instance, viewModelProvider.get());
    injectAppRaterClient(instance, appRaterClientProvider.get());
    injectSessionManager(instance, sessionManagerProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  public static void injectConfigurationClient(
      MainActivity instance, ConfigurationClient configurationClient) {
    // Direct field write, so the field must be non-private and visible from this package.
    instance.configurationClient = configurationClient;
  }

  public static void injectMeRepo(MainActivity instance, SessionRepository meRepo) {
    instance.meRepo = meRepo;
  }

  public static void injectEnvironment(MainActivity instance, String environment) {
    // None of these setters checks for null: a null value passed in is stored as is.
    instance.environment = environment;
  }

  public static void injectViewModel(MainActivity instance, MainViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectAppRaterClient(MainActivity instance, AppRaterClient appRaterClient) {
    instance.appRaterClient = appRaterClient;
  }

  public static void injectSessionManager(MainActivity instance, SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }

  public static void injectAnalyticsHub(MainActivity instance, AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  public static void injectBreadcrumber(MainActivity instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }

  public static void injectSupportFragmentInjector(
      MainActivity instance, DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    // Replaces any dispatcher the activity held before.
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
