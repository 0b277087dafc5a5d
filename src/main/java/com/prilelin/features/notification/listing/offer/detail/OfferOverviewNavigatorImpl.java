/*
 * Turns navigation requests from the offer overview into deferred actions. Each method wraps the
 * id in an action object and hands it to the injected runner, which invokes the action with an
 * Activity while one is active.
 */
package com.prilelin.features.notification.listing.offer.detail;

import com.prilelin.android.common.ui.ActivityActionRunner;

import javax.inject.Inject;

public final class OfferOverviewNavigatorImpl implements OfferOverviewNavigator {
    private final ActivityActionRunner activityNavigator;

    @Inject
    public OfferOverviewNavigatorImpl(ActivityActionRunner activityNavigator) {
        this.activityNavigator = activityNavigator;
    }

    @Override
    public void openProfile(int userId) {
        this.activityNavigator.runWhenActive(new OpenProfileAction(userId));
    }

    @Override
    public void openConversation(int conversationId) {
        this.activityNavigator.runWhenActive(new OpenConversationAction(conversationId));
    }
}
