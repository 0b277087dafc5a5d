/*
 * Sends users, aliases and events to a Mixpanel instance supplied by the caller, and exposes
 * Mixpanel's distinct id through IdProvider. It also keeps an AB testing client handed in through
 * AbTestAware and stops it on logout. All three capability flags are true, and the client answers
 * to the All and Mixpanel preferences.
 */
package com.prilelin.analytics.client;

import com.prilelin.abtesting.AbTestSource;
import com.prilelin.analytics.abtest.AbTestAware;
import com.prilelin.analytics.event.AnalyticsEvent;
import com.prilelin.analytics.event.AnalyticsEvent.TrackingPreference;
import com.prilelin.analytics.identity.IdProvider;
import com.prilelin.api.models.User;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

public final class MixpanelClient implements AbTestAware, AnalyticsClient, IdProvider {
    public static final Companion Companion = new Companion();

    @Override public boolean supportsAlias() {
        return this.aliasSupported;
    }

    @Override public boolean supportsIdentity() {
        return this.identitySupported;
    }

    @Override public boolean supportsEvents() {
        return this.eventsSupported;
    }

    @Override public List<TrackingPreference> getProviders() {
        return this.providers;
    }

    @Override
    public void registerUser(User user, String distinctId) {
        // Both the event identity and the people profile are keyed by the numeric user id before
        // the profile fields are written.
        this.mixpanel.identify(String.valueOf(user.getId()));
        MixpanelAPI.People people = this.mixpanel.getPeople();
        people.identify(String.valueOf(user.getId()));
        people.initPushHandling("YOUR_GCM_SENDER_ID");
        people.set("user_id", Integer.valueOf(user.getId()));
        people.set("$email", user.getEmail());
        people.set("$first_name", user.getFirstName());
        people.set("$last_name", user.getLastName());
        // Flush sends the queued identity and profile updates right away.
        this.mixpanel.flush();
    }

    @Override
    public String getId() {
        String distinctId = this.mixpanel.getDistinctId();
        return distinctId;
    }

    /**
     * Maps the user id onto whatever distinct id Mixpanel holds at call time.
     */
    @Override public void setAlias(User user) {
        // The current distinct id is read as an argument, so its value is taken before alias runs.
        this.mixpanel.alias(String.valueOf(user.getId()), this.mixpanel.getDistinctId());
    }

    @Override public void logoutUser() {
        // Flushing before reset sends queued data under the old identity before reset clears it.
        this.mixpanel.flush();
        this.mixpanel.reset();
        // The AB client stays null until setAbTestingClient runs, so it is copied to a local and
        // checked before stop is called.
        AbTestSource client = this.abTestingClient;
        if(client != null) client.stop();
    }

    @Override public void setAbTestingClient(AbTestSource abTestingClient) {
        this.abTestingClient = abTestingClient;
    }

    @Override public void logEvent(AnalyticsEvent event) {
        timber.log.Timber.d(String.valueOf(event));
        // Events with properties go through trackMap with their map cast raw; events without
        // properties are tracked by name only.
        if(event.hasProperties()) {
            this.mixpanel.trackMap(event.getName(), (Map) event.getProperties());
        } else if(!event.hasProperties()) {
            this.mixpanel.track(event.getName());
        }
    }

    private boolean aliasSupported = true;
    private boolean identitySupported = true;
    private boolean eventsSupported = true;

    private AbTestSource abTestingClient;

    public MixpanelClient(MixpanelAPI mixpanel) {
        super();

        this.mixpanel = mixpanel;

        TrackingPreference[] preferences = new TrackingPreference[] { TrackingPreference.All, TrackingPreference.Mixpanel };
        this.providers = CollectionsKt.listOf(preferences);
    }

    public static final class Companion {
        private Companion() {
        }
    }

    private final MixpanelAPI mixpanel;
    private final List providers;
}
