/*
 * FeatureSwitchClient used without a user, deciding each flag from the configuration. A feature
 * counts as on when the state field is in that feature's list of active states from the system
 * configuration. The lists are fetched again on every call, so a new configuration or state takes
 * effect immediately.
 */
package com.prilelin.singletons;

import com.prilelin.api.models.State;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class FeatureSwitchUnauthenticatedClient implements FeatureSwitchClient {
    private final ConfigurationClient configurationClient;
    /**
     * Null until setState is called; while null, a feature is on only if its active-state list
     * contains null.
     */
    private State state;

    public FeatureSwitchUnauthenticatedClient(ConfigurationClient configurationClient) {
        super();
        this.configurationClient = configurationClient;
    }

    public final State getState() {
        return state;
    }

    public final void setState(State state) {
        this.state = state;
    }

    public boolean getBuyEnabled() {
        List buyActiveStates = configurationClient.system().getBuyActiveStates();
        // Membership uses equals; for example, with buy active states [A, B], state B gives true
        // and state C gives false.
        return CollectionsKt.contains(buyActiveStates, state);
    }

    public boolean getSellEnabled() {
        List sellActiveStates = configurationClient.system().getSellActiveStates();
        return CollectionsKt.contains(sellActiveStates, state);
    }

    public boolean getRefiEnabled() {
        List refiActiveStates = configurationClient.system().getRefiActiveStates();
        return CollectionsKt.contains(refiActiveStates, state);
    }
}
