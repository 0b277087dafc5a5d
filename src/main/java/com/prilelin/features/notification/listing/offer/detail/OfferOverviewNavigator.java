package com.prilelin.features.notification.listing.offer.detail;

/**
 * Responsible for navigation from offer overview screen
 */
public interface OfferOverviewNavigator {

    /**
     * open specific profile
     * @param userId
     */
    public void openProfile(int userId);

    /**
     * open conversation with offer, which is displayed now
     * @param offerId
     */
    public void openConversation(int offerId);
}
