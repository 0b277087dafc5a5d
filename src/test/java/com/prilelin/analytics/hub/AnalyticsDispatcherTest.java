/*
 * Checks that the dispatcher hands each tracked event only to clients that report event support
 * and whose provider list holds the event's preference. A stub client records the names of the
 * events it logs. Three stubs with different provider sets and event flags go to the dispatcher,
 * two events are tracked in order, and each stub's record is compared.
 */
package com.prilelin.analytics.hub;

import static org.junit.Assert.assertEquals;

import com.prilelin.analytics.client.AnalyticsClient;
import com.prilelin.analytics.event.AnalyticsEvent;
import com.prilelin.analytics.event.AnalyticsEvent.TrackingPreference;
import com.prilelin.api.models.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AnalyticsDispatcherTest {
    /**
     * Stub client where only logEvent does anything: it appends the event name. Identity and alias
     * support report false, and the user methods are empty.
     */
    private static final class Client implements AnalyticsClient {
        final List<String> logged = new ArrayList<>();
        final List<TrackingPreference> providers;
        final boolean events;

        Client(boolean events, TrackingPreference... providers) {
            this.events = events;
            this.providers = Arrays.asList(providers);
        }

        @Override public boolean supportsIdentity() { return false; }
        @Override public boolean supportsAlias() { return false; }
        @Override public boolean supportsEvents() { return events; }
        @Override public List<TrackingPreference> getProviders() { return providers; }
        @Override public void setAlias(User user) { }
        @Override public void registerUser(User user, String distinctId) { }
        @Override public void logoutUser() { }
        @Override public void logEvent(AnalyticsEvent event) { logged.add(event.getName()); }
    }

    @Test
    public void anEventReachesOnlyTheClientsThatTrackItsPreference() {
        // Both event clients list All, so the All event reaches both, and only their second
        // provider decides who gets the AppsFlyer-only event.
        Client mixpanel = new Client(true, TrackingPreference.All, TrackingPreference.Mixpanel);
        Client appsFlyer = new Client(true, TrackingPreference.All, TrackingPreference.AppsFlyer);
        // This stub has the same providers as appsFlyer but reports no event support, so it tests
        // the supportsEvents check on its own.
        Client silent = new Client(false, TrackingPreference.All, TrackingPreference.AppsFlyer);
        AnalyticsDispatcher dispatcher = new AnalyticsDispatcher(() -> "id", mixpanel, appsFlyer, silent);

        dispatcher.track(new AnalyticsEvent("Install", TrackingPreference.AppsFlyer));
        dispatcher.track(new AnalyticsEvent("Launch", TrackingPreference.All));

        // Install carries AppsFlyer, which mixpanel's list lacks, so mixpanel sees only Launch.
        // appsFlyer sees both events in tracking order, and silent sees none.
        assertEquals(Collections.singletonList("Launch"), mixpanel.logged);
        assertEquals(Arrays.asList("Install", "Launch"), appsFlyer.logged);
        assertEquals(Collections.emptyList(), silent.logged);
    }
}
