/*
 * Builds the offer builder's NavigatingViewModel from the shared state reducer and a supplier of
 * the starting view state. It also wires in drivers built from the OfferBuilder, tracker and
 * listing id, navigation commands built from the OfferBuilder alone, and the Replace navigation
 * queue strategy.
 */
package com.prilelin.features.offer.builder.presentation;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.features.offer.builder.domain.OfferBuilder;
import com.prilelin.mvi.navigation2.Navigation;
import com.prilelin.mvi.viewmodel.NavigatingViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class OfferBuilderViewModelFactory {
    public static final OfferBuilderViewModelFactory INSTANCE = new OfferBuilderViewModelFactory();

    private OfferBuilderViewModelFactory() {
    }

    public final NavigatingViewModel<OfferBuilderView.Intent, OfferBuilderView.ViewState, OfferBuilderDrivers.Response, OfferBuilderNavigation.NavCommand> viewModel(OfferBuilder offerBuilder, AnalyticsTracker analyticsTracker, int listingId) {
        Intrinsics.checkParameterIsNotNull(offerBuilder, "offerBuilder");
        Intrinsics.checkParameterIsNotNull(analyticsTracker, "analyticsHub");
        // Only the drivers receive listingId. A null offerBuilder or tracker is rejected before
        // any part is built.
        return new NavigatingViewModel<>(OfferBuilderStateReducer.INSTANCE.stateReducer(), initialStateProvider(), OfferBuilderDrivers.INSTANCE.initializeDrivers(offerBuilder, analyticsTracker, listingId), OfferBuilderNavigation.INSTANCE.initializeNavCommands(offerBuilder), Navigation.QueueStrategy.Replace);
    }

    // The form starts out in its initial, not-yet-created state.
    private final Function0<OfferBuilderView.ViewState> initialStateProvider() {
        // Each call of the supplier makes a new state object with false as its flag.
        return () -> new OfferBuilderView.ViewState.CreatingInitialOfferForm(false);
    }
}
