/*
 * Supplies the main offer builder NavigatingViewModel to Dagger. It stores the module plus
 * providers for the OfferBuilder, the AnalyticsTracker and the BuyingPowerRepo. get() resolves all
 * three and passes them through the static proxy, which calls the module's
 * providesBuilderViewModel and rejects a null result. create is a static shorthand for the
 * constructor and takes the same argument order.
 */
package com.prilelin.features.offer.builder.di;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.features.offer.builder.domain.OfferBuilder;
import com.prilelin.features.offer.builder.presentation.OfferBuilderDrivers;
import com.prilelin.features.offer.builder.presentation.OfferBuilderNavigation;
import com.prilelin.features.offer.builder.presentation.OfferBuilderView;
import com.prilelin.features.prequal.buyingpower.BuyingPowerRepo;
import com.prilelin.mvi.viewmodel.NavigatingViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferBuilderModule_ProvidesBuilderViewModelFactory implements Factory<NavigatingViewModel<OfferBuilderView.Intent, OfferBuilderView.ViewState, OfferBuilderDrivers.Response, OfferBuilderNavigation.NavCommand>> {
    /**
     * The fields are declared in a different order from the constructor parameters. Only the
     * parameter order of the constructor and create matters to callers.
     */
    private final Provider<AnalyticsTracker> analyticsHubProvider;
    private final Provider<BuyingPowerRepo> buyingPowerRepoProvider;
    private final OfferBuilderModule module;
    private final Provider<OfferBuilder> offerBuilderProvider;

    public OfferBuilderModule_ProvidesBuilderViewModelFactory(OfferBuilderModule module, Provider<OfferBuilder> offerBuilderProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<BuyingPowerRepo> buyingPowerRepoProvider) {
        this.module = module;
        this.offerBuilderProvider = offerBuilderProvider;
        this.analyticsHubProvider = analyticsHubProvider;
        this.buyingPowerRepoProvider = buyingPowerRepoProvider;
    }

    @Override
    public NavigatingViewModel<OfferBuilderView.Intent, OfferBuilderView.ViewState, OfferBuilderDrivers.Response, OfferBuilderNavigation.NavCommand> get() {
        // Java evaluates these arguments left to right, so the OfferBuilder is resolved first,
        // then the tracker, then the repo. Each get() resolves all three again and invokes the
        // module again.
        return proxyProvidesBuilderViewModel(this.module, this.offerBuilderProvider.get(), this.analyticsHubProvider.get(), this.buyingPowerRepoProvider.get());
    }

    public static OfferBuilderModule_ProvidesBuilderViewModelFactory create(OfferBuilderModule module, Provider<OfferBuilder> offerBuilderProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<BuyingPowerRepo> buyingPowerRepoProvider) {
        return new OfferBuilderModule_ProvidesBuilderViewModelFactory(module, offerBuilderProvider, analyticsHubProvider, buyingPowerRepoProvider);
    }

    public static NavigatingViewModel<OfferBuilderView.Intent, OfferBuilderView.ViewState, OfferBuilderDrivers.Response, OfferBuilderNavigation.NavCommand> proxyProvidesBuilderViewModel(OfferBuilderModule offerBuilderModule, OfferBuilder offerBuilder, AnalyticsTracker analyticsTracker, BuyingPowerRepo buyingPowerRepo) {
        // Throws a NullPointerException with this message if the module returns null, so callers
        // never receive a null view model.
        return Preconditions.checkNotNull(offerBuilderModule.providesBuilderViewModel(offerBuilder, analyticsTracker, buyingPowerRepo), "Cannot return null from a non-@Nullable @Provides method");
    }
}
