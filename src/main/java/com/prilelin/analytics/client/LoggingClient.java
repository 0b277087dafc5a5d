/*
 * Logs each identity, alias, logout and event call to Timber at info level, but only when release
 * is false; with release true every method does nothing. It reports support for all three
 * capabilities and lists All, Mixpanel and AppsFlyer as its providers.
 */
package com.prilelin.analytics.client;

import com.prilelin.analytics.event.AnalyticsEvent;
import com.prilelin.analytics.event.AnalyticsEvent.TrackingPreference;
import com.prilelin.api.models.User;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class LoggingClient implements AnalyticsClient {
    @Override
    public boolean supportsEvents() {
        return this.eventsSupported;
    }

    @Override
    public boolean supportsIdentity() {
        return this.identitySupported;
    }

    @Override
    public boolean supportsAlias() {
        return this.aliasSupported;
    }

    @Override
    public List<TrackingPreference> getProviders() {
        return this.providers;
    }

    @Override
    public void setAlias(User user) {
        if (!this.release) {
            timber.log.Timber.i("set alias: " + user);
        }
    }

    @Override
    public void registerUser(User user, String id) {
        // Only the user is logged, not the id argument.
        if (!this.release) {
            timber.log.Timber.i("register user: " + user);
        }
    }

    @Override
    public void logoutUser() {
        if (!this.release) {
            timber.log.Timber.i("logout");
        }
    }

    @Override
    public void logEvent(AnalyticsEvent event) {
        if (!this.release) {
            // The logged text comes from the event's toString.
            timber.log.Timber.i("tracking event: " + event);
        }
    }

    /**
     * release is fixed at construction and has no setter, so the logging choice lasts for the life
     * of the client.
     */
    public LoggingClient(boolean release) {
        this.release = release;

        this.identitySupported = true;
        this.eventsSupported = true;
        this.aliasSupported = true;

        TrackingPreference[] preferences = new TrackingPreference[] { TrackingPreference.All, TrackingPreference.Mixpanel, TrackingPreference.AppsFlyer };
        this.providers = CollectionsKt.listOf(preferences);
    }

    private List providers;

    private boolean eventsSupported;

    private boolean identitySupported;

    private boolean aliasSupported;
    private boolean release;
}
