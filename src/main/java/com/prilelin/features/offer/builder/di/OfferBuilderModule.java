/*
 * Supplies the offer builder flow's objects: an OfferBuilder built from two APIs, a device print
 * source and two schedulers, plus four view models that each take an OfferBuilder. The module
 * holds a listing id and a buying power given at construction. buyingPower goes into
 * OfferBuilderImpl and listingId into the top-level navigating view model. Every provider method
 * checks its parameters first and throws if any is null. The three step view models come from
 * singleton factories that receive only the OfferBuilder.
 */
package com.prilelin.features.offer.builder.di;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.apis.ListingsApi;
import com.prilelin.api.apis.OfferEngineApi;
import com.prilelin.api.models.BuyingPower;
import com.prilelin.deviceprint.DevicePrintSource;
import com.prilelin.features.offer.builder.domain.OfferBuilder;
import com.prilelin.features.offer.builder.domain.OfferBuilderImpl;
import com.prilelin.features.offer.builder.presentation.OfferBuilderDrivers;
import com.prilelin.features.offer.builder.presentation.OfferBuilderNavigation;
import com.prilelin.features.offer.builder.presentation.OfferBuilderView;
import com.prilelin.features.offer.builder.presentation.OfferBuilderViewModelFactory;
import com.prilelin.features.offer.builder.presentation.amount.OfferBuilderAmountDrivers;
import com.prilelin.features.offer.builder.presentation.amount.OfferBuilderAmountView;
import com.prilelin.features.offer.builder.presentation.amount.OfferBuilderAmountViewModelFactory;
import com.prilelin.features.offer.builder.presentation.downpayment.OfferBuilderDownPaymentDrivers;
import com.prilelin.features.offer.builder.presentation.downpayment.OfferBuilderDownPaymentView;
import com.prilelin.features.offer.builder.presentation.downpayment.OfferBuilderDownPaymentViewModelFactory;
import com.prilelin.features.offer.builder.presentation.monthly.OfferBuilderMonthlyDrivers;
import com.prilelin.features.offer.builder.presentation.monthly.OfferBuilderMonthlyPaymentViewModelFactory;
import com.prilelin.features.offer.builder.presentation.monthly.OfferBuilderMonthlyView;
import com.prilelin.features.prequal.buyingpower.BuyingPowerRepo;
import com.prilelin.mvi.core.viewmodel.MviViewModel;
import com.prilelin.mvi.viewmodel.NavigatingViewModel;

import io.reactivex.Scheduler;

import kotlin.jvm.internal.Intrinsics;

public final class OfferBuilderModule {
    /**
     * Fixed for the module's life; every OfferBuilder this module builds receives this same value.
     */
    private final BuyingPower buyingPower;
    /**
     * Passed only to the top-level builder view model.
     */
    private final int listingId;

    /**
     * A module instance is tied to one listing id and one buying power; neither can be changed
     * afterwards.
     */
    public OfferBuilderModule(int listingId, BuyingPower buyingPower) {
        this.listingId = listingId;
        this.buyingPower = buyingPower;
    }

    /**
     * Passes the main and background schedulers to OfferBuilderImpl in that order. The two
     * arguments share a type, so swapping them would still compile but would swap their roles.
     */
    public final OfferBuilder provideOfferBuilder$app_productionRelease(OfferEngineApi offerEngineApi, ListingsApi listingsApi, DevicePrintSource deviceSignature, Scheduler mainScheduler, Scheduler backgroundScheduler) {
        Intrinsics.checkParameterIsNotNull(offerEngineApi, "offerEngineApi");
        Intrinsics.checkParameterIsNotNull(listingsApi, "listingsApi");
        Intrinsics.checkParameterIsNotNull(deviceSignature, "deviceSignature");
        Intrinsics.checkParameterIsNotNull(mainScheduler, "mainScheduler");
        Intrinsics.checkParameterIsNotNull(backgroundScheduler, "backgroundScheduler");
        return new OfferBuilderImpl(offerEngineApi, listingsApi, deviceSignature, mainScheduler, backgroundScheduler, this.buyingPower, null);
    }

    /**
     * Builds the top-level navigating view model from the OfferBuilder, the analytics tracker and
     * this module's listing id.
     */
    public final NavigatingViewModel<OfferBuilderView.Intent, OfferBuilderView.ViewState, OfferBuilderDrivers.Response, OfferBuilderNavigation.NavCommand> providesBuilderViewModel(OfferBuilder offerBuilder, AnalyticsTracker analyticsHub, BuyingPowerRepo buyingPowerRepo) {
        Intrinsics.checkParameterIsNotNull(offerBuilder, "offerBuilder");
        Intrinsics.checkParameterIsNotNull(analyticsHub, "analyticsHub");
        Intrinsics.checkParameterIsNotNull(buyingPowerRepo, "buyingPowerRepo");
        return OfferBuilderViewModelFactory.INSTANCE.viewModel(offerBuilder, analyticsHub, this.listingId);
    }

    /**
     * The amount step view model depends only on the OfferBuilder passed in; the down payment and
     * monthly methods below follow the same pattern.
     */
    public final MviViewModel<OfferBuilderAmountView.Intent, OfferBuilderAmountView.ViewState, OfferBuilderAmountDrivers.Response> providesBuilderAmountViewModel(OfferBuilder offerBuilder) {
        Intrinsics.checkParameterIsNotNull(offerBuilder, "offerBuilder");
        return OfferBuilderAmountViewModelFactory.INSTANCE.viewModel(offerBuilder);
    }

    public final MviViewModel<OfferBuilderDownPaymentView.Intent, OfferBuilderDownPaymentView.ViewState, OfferBuilderDownPaymentDrivers.Response> providesBuilderDownViewModel(OfferBuilder offerBuilder) {
        Intrinsics.checkParameterIsNotNull(offerBuilder, "offerBuilder");
        return OfferBuilderDownPaymentViewModelFactory.INSTANCE.viewModel(offerBuilder);
    }

    public final MviViewModel<OfferBuilderMonthlyView.Intent, OfferBuilderMonthlyView.ViewState, OfferBuilderMonthlyDrivers.Response> providesBuilderMonthlyViewModel(OfferBuilder offerBuilder) {
        Intrinsics.checkParameterIsNotNull(offerBuilder, "offerBuilder");
        return OfferBuilderMonthlyPaymentViewModelFactory.INSTANCE.viewModel(offerBuilder);
    }
}
