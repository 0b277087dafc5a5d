package com.prilelin.features.notification.listing.offer.detail;

/**
 * Module used simply for providing offer id, which we need to use for presenting offer
 */
public final class OfferIdModule {
    public static final OfferIdModule INSTANCE = new OfferIdModule();

    private OfferIdModule() {
    }

    /**
     * Returns whatever offerId the activity holds when called. That is -1 until onCreate has read
     * the extra.
     */
    @OfferId  //qualifier
    public static final int provideOfferId(OfferOverviewActivity offerOverviewActivity) {
            //get offer id from activity extras
            return offerOverviewActivity.getOfferId();
        }


}
