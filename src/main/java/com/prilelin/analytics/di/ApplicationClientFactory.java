/*
 * Dagger Factory that yields an AnalyticsClient by taking an Application from its provider and
 * handing it to AnalyticsModule.provideApplicationClient, which wraps it in an AppsFlyerClient.
 */
package com.prilelin.analytics.di;

import android.app.Application;

import com.prilelin.analytics.client.AnalyticsClient;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ApplicationClientFactory implements Factory<AnalyticsClient> {
  private final Provider<Application> applicationProvider;

  public ApplicationClientFactory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AnalyticsClient get() {
    // The Application is fetched anew on every call, and each call constructs a fresh
    // AppsFlyerClient.
    return proxyProvideApplicationClient(applicationProvider.get());
  }

  public static ApplicationClientFactory create(Provider<Application> applicationProvider) {
    return new ApplicationClientFactory(applicationProvider);
  }

  public static AnalyticsClient proxyProvideApplicationClient(Application application) {
    return Preconditions.checkNotNull(
        AnalyticsModule.provideApplicationClient(application),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
