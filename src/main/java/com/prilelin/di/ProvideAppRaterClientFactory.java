/*
 * Adapts ApplicationModule.createAppRaterClient to Dagger's Factory. Each get() reads all five
 * Providers afresh and builds a new AppRaterClient, since neither this factory nor the module
 * method keeps the result. A null result raises Preconditions.checkNotNull's NullPointerException.
 * The static proxy takes plain values instead of Providers.
 */
package com.prilelin.di;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.data.prefs.RatingRequestPrefs;
import com.prilelin.singletons.rater.AppRaterClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideAppRaterClientFactory implements Factory<AppRaterClient> {
  /**
   * Boxed Boolean; get() unboxes it into createAppRaterClient's boolean parameter, so a null from
   * this Provider throws a NullPointerException before any client is built.
   */
  private Provider<Boolean> enabled;

  /**
   * Unboxed into int the same way, so a null fails the same way.
   */
  private Provider<Integer> versionCode;

  private Provider<String> versionName;

  private Provider<RatingRequestPrefs> ratingRequestPrefs;

  private Provider<AnalyticsTracker> analyticsHub;

  public ProvideAppRaterClientFactory(
      Provider<Boolean> enabled,
      Provider<Integer> versionCode,
      Provider<String> versionName,
      Provider<RatingRequestPrefs> ratingRequestPrefs,
      Provider<AnalyticsTracker> analyticsHub) {
    this.enabled = enabled;
    this.versionCode = versionCode;
    this.versionName = versionName;
    this.ratingRequestPrefs = ratingRequestPrefs;
    this.analyticsHub = analyticsHub;
  }

  public static ProvideAppRaterClientFactory create(
      Provider<Boolean> enabled,
      Provider<Integer> versionCode,
      Provider<String> versionName,
      Provider<RatingRequestPrefs> ratingRequestPrefs,
      Provider<AnalyticsTracker> analyticsHub) {
    return new ProvideAppRaterClientFactory(
        enabled, versionCode, versionName, ratingRequestPrefs, analyticsHub);
  }

  @Override
  public AppRaterClient get() {
    // Java evaluates arguments left to right, so the providers are called in field order: enabled,
    // versionCode, versionName, ratingRequestPrefs, analyticsHub.
    return Preconditions.checkNotNull(
        ApplicationModule.createAppRaterClient(
            enabled.get(),
            versionCode.get(),
            versionName.get(),
            ratingRequestPrefs.get(),
            analyticsHub.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /** Proxies {@link ApplicationModule#createAppRaterClient(boolean, int, String, RatingRequestPrefs, AnalyticsTracker)}. */
  public static AppRaterClient proxyCreateAppRaterClient(
      boolean enabled,
      int versionCode,
      String versionName,
      RatingRequestPrefs ratingRequestPrefs,
      AnalyticsTracker analyticsHub) {
    return Preconditions.checkNotNull(
        ApplicationModule.createAppRaterClient(
            enabled, versionCode, versionName, ratingRequestPrefs, analyticsHub),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
