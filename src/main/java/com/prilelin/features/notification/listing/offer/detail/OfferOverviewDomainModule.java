/*
 * Declares three abstract mappings from a concrete class to the interface type that the offer
 * overview view model is built from. OfferOverviewUseCase serves as the MviWorker,
 * OfferOverviewOutcomeCallback as the OutcomeListener, and OfferOverviewStringProviderImpl as the
 * OfferOverviewStringProvider. OfferOverviewModule takes exactly these three types as parameters.
 */
package com.prilelin.features.notification.listing.offer.detail;

import com.prilelin.api.models.Offer;
import com.prilelin.features.notification.listing.offer.detail.data.OfferOutcome;
import com.prilelin.features.notification.listing.offer.detail.data.OfferOverviewRequest;
import com.prilelin.features.notification.listing.offer.detail.domain.OfferOverviewUseCase;
import com.prilelin.mvi.MviContract;

public abstract class OfferOverviewDomainModule {

    /**
     * The generic arguments must match OfferOverviewModule's useCase parameter exactly, or the two
     * types do not line up.
     */
    public abstract MviContract.MviWorker<OfferOverviewRequest,Offer, OfferOutcome> bindOfferOverviewUseCase(OfferOverviewUseCase offerOverviewUseCase);

    public abstract MviContract.OutcomeListener<OfferOutcome> provideOutcomeCallback(OfferOverviewOutcomeCallback
                                                                                             offerOverviewOutcomeCallback);

    public abstract OfferOverviewStringProvider provideStringProvider(OfferOverviewStringProviderImpl
                                                                              offerOverviewStringProviderImpl);

}
