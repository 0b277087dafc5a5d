/*
 * Supplies the cancel-listing screen's objects: a use case, a URL provider built from the listing
 * id and an environment string, and a view model that combines these with a logger and the
 * navigator. The listing id and navigator come in through the constructor, so every object built
 * here is tied to one listing and one host. Each provider method is tagged with the cancel-listing
 * scope.
 */
package com.prilelin.features.cancellisting2;

import com.prilelin.api.utils.Environment;
import com.prilelin.features.cancellisting2.data.CancelListingIntent;
import com.prilelin.features.cancellisting2.data.CancelListingRequest;
import com.prilelin.features.cancellisting2.data.CancelListingResponse;
import com.prilelin.features.cancellisting2.data.CancelListingViewState;
import com.prilelin.features.cancellisting2.domain.CancelListingUrlProvider;
import com.prilelin.features.cancellisting2.domain.CancelListingUrlProviderImpl;
import com.prilelin.features.cancellisting2.presentation.CancelListingWebviewPresentation;
import com.prilelin.features.cancellisting2.presentation.CancelListingWebviewUseCase;
import com.prilelin.mvi.base.MviLogger;
import com.prilelin.mvi.base.ViewModel;
import com.prilelin.mvi.MviContract;

import kotlin.jvm.internal.Intrinsics;

public final class CancelListingWebviewModule {

    /**
     * The host activity, passed to the presentation layer whenever the view model is built.
     */
    private final CancelListingWebviewNavigator navigator;
    private final int listingId;

    @CancelListingScope
    public final ViewModel<CancelListingResponse, CancelListingRequest> provideCancelListingWebviewUseCase(){
        // Returns a new use case on every call.
        return new CancelListingWebviewUseCase();
    }

    @CancelListingScope
    public final CancelListingUrlProvider provideInitalUrlProvider(@Environment String environment) {
        Intrinsics.checkParameterIsNotNull(environment, "environment");
        return new CancelListingUrlProviderImpl(this.listingId, environment);
    }

    @CancelListingScope
    public final MviContract.MviViewModel<CancelListingIntent, CancelListingViewState> provideCancelListingViewModel(ViewModel<CancelListingResponse, CancelListingRequest> useCase, MviLogger logger, CancelListingUrlProvider urlProvider) {
        Intrinsics.checkParameterIsNotNull(useCase, "useCase");
        Intrinsics.checkParameterIsNotNull(logger, "logger");
        Intrinsics.checkParameterIsNotNull(urlProvider, "urlProvider");
        // A new presentation wraps the navigator on each call, and its viewModel method joins the
        // use case, logger and URL provider.
        return new CancelListingWebviewPresentation(this.navigator).viewModel(useCase, logger, urlProvider);
    }

    public CancelListingWebviewModule(int listingId, CancelListingWebviewNavigator navigator) {
        Intrinsics.checkParameterIsNotNull(navigator, "navigator");
        this.listingId = listingId;
        this.navigator = navigator;
    }
}
