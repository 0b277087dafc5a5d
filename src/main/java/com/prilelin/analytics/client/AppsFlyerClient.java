/*
 * Forwards events and the user's email to the AppsFlyer SDK and logs its install-conversion and
 * attribution callbacks through Timber. The constructor starts the SDK with this object registered
 * as the conversion listener, so those callbacks arrive here once tracking begins. Alias and
 * logout throw UnsupportedOperationException. The identity and alias flags stay false because
 * nothing in the class assigns them, so supportsEvents is the only flag that returns true.
 */
package com.prilelin.analytics.client;

import android.app.Application;

import com.appsflyer.AppsFlyerConversionListener;
import com.appsflyer.AppsFlyerLib;
import com.prilelin.analytics.event.AnalyticsEvent;
import com.prilelin.analytics.event.AnalyticsEvent.TrackingPreference;
import com.prilelin.api.models.User;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class AppsFlyerClient implements AppsFlyerConversionListener, AnalyticsClient {
    public static final Companion Companion = new Companion();

    @Override
    public boolean supportsIdentity() {
        return this.initialized;
    }

    @Override
    public boolean supportsAlias() {
        return this.loggedIn;
    }

    @Override
    public boolean supportsEvents() {
        return this.supportsEvents;
    }

    @Override
    public List<TrackingPreference> getProviders() {
        return this.providers;
    }

    public void setAlias(User user) {
        throw new UnsupportedOperationException("AppsFlyerAnalytics client doesn't support setting an alias for a user");
    }

    public void logoutUser() {
        throw new UnsupportedOperationException("AppsFlyerAnalytics client doesn't support logging out a user");
    }

    private final AppsFlyerLib getAppsFlyerInstance() {
        return AppsFlyerLib.getInstance();
    }

    /**
     * Uses the email as the AppsFlyer customer id; neither the numeric user id nor the id argument
     * is passed on.
     */
    @Override
    public void registerUser(User user, String id) {
        getAppsFlyerInstance().setCustomerUserId(user.getEmail());
    }

    @Override
    public void logEvent(AnalyticsEvent event) {
        // The property map goes through a raw cast, so its values reach AppsFlyer exactly as the
        // event holds them.
        getAppsFlyerInstance().trackEvent(this.application, event.getName(), (Map) event.getProperties());
    }

    @Override
    public void onInstallConversionFailure(String value) {
        timber.log.Timber.d("onInstallConversionFailure\nvalue: " + value);
    }

    /**
     * Loaded install data is logged at info level, while the two failure callbacks log at debug.
     */
    @Override
    public void onInstallConversionDataLoaded(Map<String, String> values) {
        timber.log.Timber.i("onInstallConversionDataLoaded\nvalues: " + values);
    }

    @Override
    public void onAttributionFailure(String value) {
        timber.log.Timber.d("onAttributionFailure\nvalue: " + value);
    }

    @Override
    public void onAppOpenAttribution(Map<String, String> values) {
        timber.log.Timber.i("onAppOpenAttribution\nvalues: " + values);
    }

    /**
     * init runs before startTracking so that the key and the listener are in place when tracking
     * starts.
     */
    public AppsFlyerClient(Application application) {
        this.application = application;
        this.getAppsFlyerInstance().init("YOUR_APPSFLYER_DEV_KEY", this, this.application.getApplicationContext());
        this.getAppsFlyerInstance().startTracking(this.application);

        this.supportsEvents = true;

        // Marks this client as a target for events routed to all providers or to AppsFlyer alone.
        TrackingPreference[] preferences = new TrackingPreference[] { TrackingPreference.All, TrackingPreference.AppsFlyer };
        this.providers = CollectionsKt.listOf(preferences);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    private final List providers;
    private final boolean supportsEvents;
    private boolean loggedIn;
    private boolean initialized;
    private final Application application;
}
