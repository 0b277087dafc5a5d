/*
 * Builds the MVI view model for the offer overview screen from a string provider, the session, a
 * worker and an outcome listener. OfferOverviewPresentation is created with the strings and the
 * current user's id, and its viewModel method then wires in the worker and listener.
 */
package com.prilelin.features.notification.listing.offer.detail;

import com.prilelin.api.models.Offer;
import com.prilelin.features.notification.listing.offer.detail.data.OfferOutcome;
import com.prilelin.features.notification.listing.offer.detail.data.OfferOverviewRequest;
import com.prilelin.features.notification.listing.offer.detail.data.OfferOverviewViewIntent;
import com.prilelin.features.notification.listing.offer.detail.data.OfferOverviewViewState;
import com.prilelin.features.notification.listing.offer.detail.presentation.OfferOverviewPresentation;
import com.prilelin.mvi.MviContract;
import com.prilelin.repos.me.SessionRepository;

/**
 * Provides view model for request response screen
 */
public final class OfferOverviewModule {
    /**
     * Singleton holder: the constructor is private and the provide method is static, so INSTANCE
     * exists only for callers that expect an object.
     */
    public static final  OfferOverviewModule INSTANCE=new OfferOverviewModule();

    private OfferOverviewModule() {
    }

     public static final MviContract.MviViewModel<OfferOverviewViewIntent, OfferOverviewViewState>
     provideRequestResponseViewModel(OfferOverviewStringProvider stringProvider,
                                     SessionRepository sessionRepository,
                                     MviContract.MviWorker<OfferOverviewRequest, Offer, OfferOutcome> useCase,
                                     MviContract.OutcomeListener<OfferOutcome> outcomeCallback) {

        // The user id is read from SessionRepository once, when the view model is built. Later
        // session changes do not reach this view model.
        return new OfferOverviewPresentation(stringProvider, sessionRepository.getMe().getId())
                        .viewModel(useCase, outcomeCallback);

    }

}
