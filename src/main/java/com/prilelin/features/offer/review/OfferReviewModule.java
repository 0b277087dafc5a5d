/*
 * Dagger module that holds the listing and offer ids for one review screen. provideViewModel
 * combines them with the injected API, offer manager and cell builder into a new
 * OfferReviewActivityViewModel on each call.
 */
package com.prilelin.features.offer.review;

import com.prilelin.api.apis.ListingsApi;
import com.prilelin.domain.managers.offer.OfferManager;
import com.prilelin.util.OfferDetailsBuilder;

public final class OfferReviewModule {
    private final int listingId;
    private final int offerId;

    public OfferReviewModule(int listingId, int offerId) {
        this.listingId = listingId;
        this.offerId = offerId;
    }

    public final OfferReviewViewModel provideViewModel(ListingsApi listingsApi, OfferManager offerManager, OfferDetailsBuilder cellBuilder) {
        return new OfferReviewActivityViewModel(this.listingId, this.offerId, listingsApi, offerManager, cellBuilder);
    }
}
