/*
 * Builds the view model for the offer-authorization screen by wiring the given use case and logger
 * to the shared next mapper. Its starting point pairs the Loading state with a FetchData request.
 * The fixed name passed last labels this view model.
 */
package com.prilelin.features.todos.details.offerauthorize.presentation;

import com.prilelin.mvi.base.Init;
import com.prilelin.mvi.base.MviLogger;
import com.prilelin.mvi.base.UseCaseViewModel;

public final class OfferAuthorizeViewModelFactory {
    public static final OfferAuthorizeViewModelFactory INSTANCE = new OfferAuthorizeViewModelFactory();

    private OfferAuthorizeViewModelFactory() {}

    public final UseCaseViewModel<OfferAuthorizeViewIntent, OfferAuthorizeViewState, OfferAuthorizeResponse, OfferAuthorizeRequest> newViewModel(
            OfferAuthorizeUseCase usecase,
            MviLogger logger) {
        return new UseCaseViewModel<>(
                usecase,
                OfferAuthorizeNextMapper.INSTANCE,
                Init.factory.ofStateAndRequest(OfferAuthorizeViewState.Loading.INSTANCE, OfferAuthorizeRequest.FetchData.INSTANCE),
                logger,
                "OfferAuthorizeViewModel"
        );
    }
}
