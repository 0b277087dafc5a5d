/*
 * Contract for one analytics backend: capability flags and a provider list tell callers what it
 * handles, next to the identity, alias, logout and event calls.
 */
package com.prilelin.analytics.client;

import com.prilelin.analytics.event.AnalyticsEvent;
import com.prilelin.api.models.User;

import java.util.List;

public interface AnalyticsClient {
    boolean supportsIdentity();

    boolean supportsAlias();

    boolean supportsEvents();

    List<AnalyticsEvent.TrackingPreference> getProviders();

    void setAlias(User user);

    void registerUser(User user, String distinctId);

    void logoutUser();

    void logEvent(AnalyticsEvent event);
}
