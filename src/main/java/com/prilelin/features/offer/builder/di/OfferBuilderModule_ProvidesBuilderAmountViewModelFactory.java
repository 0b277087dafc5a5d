/*
 * Exposes the module's amount step view model as a Dagger factory. get reads the OfferBuilder
 * provider and calls providesBuilderAmountViewModel through a static proxy. The proxy throws
 * NullPointerException with a fixed message if the module returns null.
 */
package com.prilelin.features.offer.builder.di;

import com.prilelin.features.offer.builder.domain.OfferBuilder;
import com.prilelin.features.offer.builder.presentation.amount.OfferBuilderAmountDrivers;
import com.prilelin.features.offer.builder.presentation.amount.OfferBuilderAmountView;
import com.prilelin.mvi.core.viewmodel.MviViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferBuilderModule_ProvidesBuilderAmountViewModelFactory implements Factory<MviViewModel<OfferBuilderAmountView.Intent, OfferBuilderAmountView.ViewState, OfferBuilderAmountDrivers.Response>> {
    private final OfferBuilderModule module;
    private final Provider<OfferBuilder> offerBuilderProvider;

    public OfferBuilderModule_ProvidesBuilderAmountViewModelFactory(OfferBuilderModule module, Provider<OfferBuilder> offerBuilderProvider) {
        this.module = module;
        this.offerBuilderProvider = offerBuilderProvider;
    }

    @Override
    public MviViewModel<OfferBuilderAmountView.Intent, OfferBuilderAmountView.ViewState, OfferBuilderAmountDrivers.Response> get() {
        // A new view model is requested from the module on each get, fed with whatever
        // OfferBuilder the provider returns at that moment.
        return proxyProvidesBuilderAmountViewModel(module, offerBuilderProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor; nothing is read until get is called.
     */
    public static OfferBuilderModule_ProvidesBuilderAmountViewModelFactory create(OfferBuilderModule module, Provider<OfferBuilder> offerBuilderProvider) {
        return new OfferBuilderModule_ProvidesBuilderAmountViewModelFactory(module, offerBuilderProvider);
    }

    public static MviViewModel<OfferBuilderAmountView.Intent, OfferBuilderAmountView.ViewState, OfferBuilderAmountDrivers.Response> proxyProvidesBuilderAmountViewModel(OfferBuilderModule instance, OfferBuilder offerBuilder) {
        return Preconditions.checkNotNull(instance.providesBuilderAmountViewModel(offerBuilder), "Cannot return null from a non-@Nullable @Provides method");
    }
}
