/*
 * Static provider methods that assemble the analytics stack. One MixpanelAPI handle feeds both an
 * AbTestSource and a MixpanelClient, and a CrashlyticsLogger serves as the breadcrumber. Four
 * methods each build a different AnalyticsClient, and provideTrackingService combines an
 * IdProvider and four AnalyticsClient values into one AnalyticsDispatcher. The IdProvider,
 * AbTestAware and DeepLinkCallback bindings are not constructed here. They are obtained by casting
 * an AnalyticsClient, so the client supplied for them must implement those interfaces. Methods
 * that use new return a fresh object on every call.
 */
package com.prilelin.analytics.di;

import android.app.Application;
import android.content.Context;

import com.prilelin.analytics.abtest.AbTestAware;
import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.client.AnalyticsClient;
import com.prilelin.analytics.deeplink.DeepLinkCallback;
import com.prilelin.analytics.hub.AnalyticsDispatcher;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.analytics.identity.IdProvider;
import com.prilelin.abtesting.AbTestSource;
import com.prilelin.abtesting.LoggingAbTestLogger;
import com.prilelin.abtesting.MixpanelAbTests;
import com.prilelin.analytics.breadcrumb.CrashlyticsLogger;
import com.prilelin.analytics.client.AppsFlyerClient;
import com.prilelin.analytics.client.BranchClient;
import com.prilelin.analytics.client.LoggingClient;
import com.prilelin.analytics.client.MixpanelClient;

import com.mixpanel.android.mpmetrics.MixpanelAPI;

import javax.inject.Singleton;

import kotlin.collections.MapsKt;

public final class AnalyticsModule {

    /**
     * Single shared instance; the private constructor below prevents any other, while all provider
     * methods are static.
     */
    public static final AnalyticsModule INSTANCE = new AnalyticsModule();

    private AnalyticsModule() {

    }

    @Singleton
    public static AbTestSource provideMixpanelTracker(MixpanelAPI mixpanel, Logger breadcrumber) {
        // The shared API handle and breadcrumber are combined with an empty map and a logger
        // tagged "Mixpanel".
        return new MixpanelAbTests(
                MapsKt.emptyMap(),
                new LoggingAbTestLogger("Mixpanel"),
                mixpanel,
                breadcrumber
        );
    }

    @Singleton
    public static AnalyticsTracker provideTrackingService(
            IdProvider idProvider,
            AnalyticsClient mixpanelClient,
            AnalyticsClient appsflyerClient,
            AnalyticsClient loggingClient,
            AnalyticsClient branchClient) {
        // Clients reach the dispatcher in a different order from the parameters: idProvider,
        // appsflyerClient, mixpanelClient, branchClient, loggingClient.
        return new AnalyticsDispatcher(
                idProvider,
                appsflyerClient,
                mixpanelClient,
                branchClient,
                loggingClient
        );
    }

    @Singleton
    public static MixpanelAPI provideMixpanelApi(Context appContext) {
        return MixpanelAPI.getInstance(appContext, "YOUR_MIXPANEL_TOKEN");
    }

    @Singleton
    public static Logger provideBreadcrumber(Context context) {
        return new CrashlyticsLogger(context);
    }

    @Singleton
    public static IdProvider provideIdProvider(AnalyticsClient analyticsClient) {
        // This cast throws ClassCastException unless the supplied client also implements
        // IdProvider; the same rule holds for the two casts below.
        return (IdProvider) analyticsClient;
    }

    @Singleton
    public static AbTestAware provideEventTracker(AnalyticsClient analyticsClient) {
        return (AbTestAware) analyticsClient;
    }

    @Singleton
    public static DeepLinkCallback provideDeepLinkCallback(AnalyticsClient analyticsClient) {
        return (DeepLinkCallback) analyticsClient;
    }

    @Singleton
    public static AnalyticsClient provideMixpanelClient(MixpanelAPI mixpanelAPI) {
        return new MixpanelClient(mixpanelAPI);
    }

    @Singleton
    public static AnalyticsClient provideApplicationClient(Application application) {
        return new AppsFlyerClient(application);
    }

    @Singleton
    public static AnalyticsClient provideLoggingClient(Context appContext) {
        return new BranchClient(appContext, true);
    }

    @Singleton
    public static AnalyticsClient provideNoOpClient() {
        return new LoggingClient(true);
    }
}
