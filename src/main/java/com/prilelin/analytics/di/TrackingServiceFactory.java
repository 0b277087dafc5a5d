/*
 * Dagger Factory that builds the AnalyticsTracker from five providers: one IdProvider and four
 * AnalyticsClient instances. get() resolves every provider and hands the values to
 * AnalyticsModule.provideTrackingService, which constructs an AnalyticsDispatcher. The factory
 * holds only the providers, so each get() resolves them again and yields a new dispatcher.
 */
package com.prilelin.analytics.di;

import com.prilelin.analytics.client.AnalyticsClient;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.analytics.identity.IdProvider;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TrackingServiceFactory implements Factory<AnalyticsTracker> {
  private final Provider<IdProvider> idProvider;

  private final Provider<AnalyticsClient> mixpanelClient;

  private final Provider<AnalyticsClient> appsflyerClient;

  private final Provider<AnalyticsClient> loggingClient;

  private final Provider<AnalyticsClient> branchClient;

  /**
   * All four client providers share one type, so the compiler cannot catch two of them passed in
   * swapped positions.
   */
  public TrackingServiceFactory(
      Provider<IdProvider> idProvider,
      Provider<AnalyticsClient> mixpanelClient,
      Provider<AnalyticsClient> appsflyerClient,
      Provider<AnalyticsClient> loggingClient,
      Provider<AnalyticsClient> branchClient) {
    this.idProvider = idProvider;
    this.mixpanelClient = mixpanelClient;
    this.appsflyerClient = appsflyerClient;
    this.loggingClient = loggingClient;
    this.branchClient = branchClient;
  }

  @Override
  public AnalyticsTracker get() {
    // Providers are resolved in the order listed, idProvider first and branchClient last. The
    // module then passes the values to the dispatcher as idProvider, appsflyerClient,
    // mixpanelClient, branchClient, loggingClient. So the values resolved second and third trade
    // places, as do the last two.
    return proxyProvideTrackingService(
        idProvider.get(),
        mixpanelClient.get(),
        appsflyerClient.get(),
        loggingClient.get(),
        branchClient.get());
  }

  public static TrackingServiceFactory create(
      Provider<IdProvider> idProvider,
      Provider<AnalyticsClient> mixpanelClient,
      Provider<AnalyticsClient> appsflyerClient,
      Provider<AnalyticsClient> loggingClient,
      Provider<AnalyticsClient> branchClient) {
    return new TrackingServiceFactory(
        idProvider, mixpanelClient, appsflyerClient, loggingClient, branchClient);
  }

  public static AnalyticsTracker proxyProvideTrackingService(
      IdProvider idProvider,
      AnalyticsClient mixpanelClient,
      AnalyticsClient appsflyerClient,
      AnalyticsClient loggingClient,
      AnalyticsClient branchClient) {
    return Preconditions.checkNotNull(
        AnalyticsModule.provideTrackingService(
            idProvider,
            mixpanelClient,
            appsflyerClient,
            loggingClient,
            branchClient),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
