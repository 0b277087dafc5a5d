/*
 * Fans each tracker call out to a fixed array of analytics clients, in array order. identify
 * reaches every client. track, flush and updateUser first gather the clients whose capability flag
 * or provider set matches, then call each one. An exception from one client stops the calls to the
 * clients after it.
 */
package com.prilelin.analytics.hub;

import com.prilelin.analytics.client.AnalyticsClient;
import com.prilelin.analytics.event.AnalyticsEvent;
import com.prilelin.analytics.identity.IdProvider;
import com.prilelin.api.models.User;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AnalyticsDispatcher implements AnalyticsTracker {

    private final IdProvider idProvider;

    private final AnalyticsClient[] clients;

    public AnalyticsDispatcher(IdProvider idProvider, AnalyticsClient... clients) {
        super();
        Intrinsics.checkParameterIsNotNull(idProvider, "idProvider");
        Intrinsics.checkParameterIsNotNull(clients, "clients");
        this.idProvider = idProvider;
        this.clients = clients;
    }

    @Override
    public void identify(User user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        for (AnalyticsClient client : this.clients) {
            // getId() is called again for each client rather than once per identify call.
            client.registerUser(user, this.idProvider.getId());
        }
    }

    @Override
    public void track(AnalyticsEvent event) {
        Intrinsics.checkParameterIsNotNull(event, "event");
        AnalyticsClient[] allClients = this.clients;
        Collection matching = new ArrayList();
        for (Object candidate : allClients) {
            boolean accepted;
            AnalyticsClient it = (AnalyticsClient) candidate;
            // A client gets the event only if it accepts events and its provider set contains the
            // event's exact preference; an event tagged All reaches only clients whose set
            // includes All.
            if (!(it.supportsEvents() && it.getProviders().contains(event.getTrackingPreference()))) {
                accepted = false;
            } else {
                accepted = true;
            }
            if (accepted) {
                matching.add(candidate);
            }
        }
        // Filtering finishes before any client is called, so the calls run over a fixed list.
        for (AnalyticsClient element : (List<AnalyticsClient>) matching) {
            element.logEvent(event);
        }
    }

    @Override
    public void flush() {
        AnalyticsClient[] allClients = this.clients;
        Collection matching = new ArrayList();
        for (Object candidate : allClients) {
            // Only identity-capable clients are logged out; with no clients, or none matching,
            // flush does nothing.
            if (((AnalyticsClient) candidate).supportsIdentity()) {
                matching.add(candidate);
            }
        }
        for (AnalyticsClient element : (List<AnalyticsClient>) matching) {
            element.logoutUser();
        }
    }

    @Override
    public void updateUser(User user) {
        Intrinsics.checkParameterIsNotNull(user, "user");
        AnalyticsClient[] allClients = this.clients;
        Collection matching = new ArrayList();
        for (Object candidate : allClients) {
            // Aliases are set only on clients that report alias support.
            if (((AnalyticsClient) candidate).supportsAlias()) {
                matching.add(candidate);
            }
        }
        for (AnalyticsClient element : (List<AnalyticsClient>) matching) {
            element.setAlias(user);
        }
    }
}
