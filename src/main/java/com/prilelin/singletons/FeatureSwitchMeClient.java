/*
 * FeatureSwitchClient that reads the buy, sell and refi flags once, in the constructor, from the
 * current user's Features. The getters return those stored booleans, so later changes to the
 * session's user are not seen by this instance.
 */
package com.prilelin.singletons;

import com.prilelin.api.models.Features;
import com.prilelin.api.models.User;
import com.prilelin.repos.me.SessionRepository;

public final class FeatureSwitchMeClient implements FeatureSwitchClient {
    private final Features features;
    private final boolean buyEnabled;
    private final boolean sellEnabled;
    private final boolean refiEnabled;

    public FeatureSwitchMeClient(SessionRepository meRepo) {
        super();
        // A null user or null features makes the constructor throw NullPointerException, so a user
        // must be loaded before this client is built.
        User me = meRepo.getMe();

        features = me.getFeatures();
        buyEnabled = features.getBuyEnabled();
        sellEnabled = features.getSellEnabled();
        refiEnabled = features.getRefiEnabled();
    }

    public boolean getBuyEnabled() {
        return buyEnabled;
    }

    public boolean getSellEnabled() {
        return sellEnabled;
    }

    public boolean getRefiEnabled() {
        return refiEnabled;
    }
}
