/*
 * Receives outcomes emitted by the offer overview and routes them to the navigator. A conversation
 * id outcome opens that conversation, and a user id outcome opens that user's profile.
 */
package com.prilelin.features.notification.listing.offer.detail;

import com.prilelin.features.notification.listing.offer.detail.data.OfferOutcome;
import com.prilelin.mvi.MviContract;

import javax.inject.Inject;

public final class OfferOverviewOutcomeCallback implements MviContract.OutcomeListener<OfferOutcome> {
    private final OfferOverviewNavigator navigator;

    @Inject
    public OfferOverviewOutcomeCallback(OfferOverviewNavigator navigator) {
        this.navigator = navigator;
    }

    @Override
    public void onOutcome(OfferOutcome offerOutcome) {
        // Any other outcome type is ignored without error, and so is null, because instanceof is
        // false for null.
        if (offerOutcome instanceof OfferOutcome.ConversationId) {
            this.navigator.openConversation(((OfferOutcome.ConversationId) offerOutcome).getId());
        } else if (offerOutcome instanceof OfferOutcome.UserId) {
            this.navigator.openProfile(((OfferOutcome.UserId) offerOutcome).getId());
        }
    }
}
