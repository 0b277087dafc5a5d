/*
 * Builds AppRaterClient instances from five providers: a debug flag, a version code, a version
 * name, rating-request preferences and an analytics tracker. The factory keeps the providers and
 * reads each one afresh in get(), so whether clients or their parts are shared depends on what the
 * providers return. create() wraps given providers in a factory, while newAppRaterClient() takes
 * ready values and calls no provider.
 */
package com.prilelin.singletons.rater;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.data.prefs.RatingRequestPrefs;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppRaterClient_Factory implements Factory<AppRaterClient> {
  /**
   * No provider is called during construction; each one is read only when get() runs.
   */
  private final Provider<Boolean> isDebugProvider;

  private final Provider<Integer> versionCodeProvider;

  private final Provider<String> versionNameProvider;

  private final Provider<RatingRequestPrefs> preferencesProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  public AppRaterClient_Factory(
      Provider<Boolean> isDebugProvider,
      Provider<Integer> versionCodeProvider,
      Provider<String> versionNameProvider,
      Provider<RatingRequestPrefs> preferencesProvider,
      Provider<AnalyticsTracker> analyticsHubProvider) {
    this.isDebugProvider = isDebugProvider;
    this.versionCodeProvider = versionCodeProvider;
    this.versionNameProvider = versionNameProvider;
    this.preferencesProvider = preferencesProvider;
    this.analyticsHubProvider = analyticsHubProvider;
  }

  @Override
  public AppRaterClient get() {
    // Each provider is called once per get(), in constructor-argument order, so providers with
    // side effects run in that order every time.
    return new AppRaterClient(
        isDebugProvider.get(),
        versionCodeProvider.get(),
        versionNameProvider.get(),
        preferencesProvider.get(),
        analyticsHubProvider.get());
  }

  public static AppRaterClient_Factory create(
      Provider<Boolean> isDebugProvider,
      Provider<Integer> versionCodeProvider,
      Provider<String> versionNameProvider,
      Provider<RatingRequestPrefs> preferencesProvider,
      Provider<AnalyticsTracker> analyticsHubProvider) {
    return new AppRaterClient_Factory(isDebugProvider, versionCodeProvider, versionNameProvider,
        preferencesProvider, analyticsHubProvider);
  }

  public static AppRaterClient newAppRaterClient(boolean isDebug, int versionCode,
      String versionName, RatingRequestPrefs preferences, AnalyticsTracker analyticsHub) {
    return new AppRaterClient(isDebug, versionCode, versionName, preferences, analyticsHub);
  }
}
