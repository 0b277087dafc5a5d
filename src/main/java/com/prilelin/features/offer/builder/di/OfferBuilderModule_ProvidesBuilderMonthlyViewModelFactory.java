/*
 * Supplies the monthly-payment screen's MviViewModel to Dagger: each get() pulls an OfferBuilder
 * from its provider and hands it, with the stored module, to the module's
 * providesBuilderMonthlyViewModel. create and the constructor only capture these two references.
 * The static proxy method holds the actual call and the null check, so get() and any direct caller
 * share one path.
 */
package com.prilelin.features.offer.builder.di;

import com.prilelin.features.offer.builder.domain.OfferBuilder;
import com.prilelin.features.offer.builder.presentation.monthly.OfferBuilderMonthlyDrivers;
import com.prilelin.features.offer.builder.presentation.monthly.OfferBuilderMonthlyView;
import com.prilelin.mvi.core.viewmodel.MviViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferBuilderModule_ProvidesBuilderMonthlyViewModelFactory implements Factory<MviViewModel<OfferBuilderMonthlyView.Intent, OfferBuilderMonthlyView.ViewState, OfferBuilderMonthlyDrivers.Response>> {
    private final OfferBuilderModule module;
    private final Provider<OfferBuilder> offerBuilderProvider;

    public OfferBuilderModule_ProvidesBuilderMonthlyViewModelFactory(OfferBuilderModule module, Provider<OfferBuilder> offerBuilderProvider) {
        this.module = module;
        this.offerBuilderProvider = offerBuilderProvider;
    }

    @Override
    public MviViewModel<OfferBuilderMonthlyView.Intent, OfferBuilderMonthlyView.ViewState, OfferBuilderMonthlyDrivers.Response> get() {
        // The provider is asked again on every get() and nothing here caches the result, so each
        // call reruns the module method.
        return proxyProvidesBuilderMonthlyViewModel(this.module, this.offerBuilderProvider.get());
    }

    public static OfferBuilderModule_ProvidesBuilderMonthlyViewModelFactory create(OfferBuilderModule module, Provider<OfferBuilder> offerBuilderProvider) {
        return new OfferBuilderModule_ProvidesBuilderMonthlyViewModelFactory(module, offerBuilderProvider);
    }

    public static MviViewModel<OfferBuilderMonthlyView.Intent, OfferBuilderMonthlyView.ViewState, OfferBuilderMonthlyDrivers.Response> proxyProvidesBuilderMonthlyViewModel(OfferBuilderModule offerBuilderModule, OfferBuilder offerBuilder) {
        // If the module returns null, this throws a NullPointerException carrying this message
        // instead of letting null reach an injection site.
        return Preconditions.checkNotNull(offerBuilderModule.providesBuilderMonthlyViewModel(offerBuilder), "Cannot return null from a non-@Nullable @Provides method");
    }
}
