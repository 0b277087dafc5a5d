/*
 * Exposes the module's down payment step view model as a Dagger factory. get reads the
 * OfferBuilder provider and calls providesBuilderDownViewModel through a static proxy. The proxy
 * throws NullPointerException with a fixed message if the module returns null.
 */
package com.prilelin.features.offer.builder.di;

import com.prilelin.features.offer.builder.domain.OfferBuilder;
import com.prilelin.features.offer.builder.presentation.downpayment.OfferBuilderDownPaymentDrivers;
import com.prilelin.features.offer.builder.presentation.downpayment.OfferBuilderDownPaymentView;
import com.prilelin.mvi.core.viewmodel.MviViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferBuilderModule_ProvidesBuilderDownViewModelFactory implements Factory<MviViewModel<OfferBuilderDownPaymentView.Intent, OfferBuilderDownPaymentView.ViewState, OfferBuilderDownPaymentDrivers.Response>> {
    private final OfferBuilderModule module;
    private final Provider<OfferBuilder> offerBuilderProvider;

    public OfferBuilderModule_ProvidesBuilderDownViewModelFactory(OfferBuilderModule module, Provider<OfferBuilder> offerBuilderProvider) {
        this.module = module;
        this.offerBuilderProvider = offerBuilderProvider;
    }

    @Override
    public MviViewModel<OfferBuilderDownPaymentView.Intent, OfferBuilderDownPaymentView.ViewState, OfferBuilderDownPaymentDrivers.Response> get() {
        // A new view model is requested from the module on each get, fed with whatever
        // OfferBuilder the provider returns at that moment.
        return proxyProvidesBuilderDownViewModel(module, offerBuilderProvider.get());
    }

    /**
     * Static entry point equivalent to the constructor; nothing is read until get is called.
     */
    public static OfferBuilderModule_ProvidesBuilderDownViewModelFactory create(OfferBuilderModule module, Provider<OfferBuilder> offerBuilderProvider) {
        return new OfferBuilderModule_ProvidesBuilderDownViewModelFactory(module, offerBuilderProvider);
    }

    public static MviViewModel<OfferBuilderDownPaymentView.Intent, OfferBuilderDownPaymentView.ViewState, OfferBuilderDownPaymentDrivers.Response> proxyProvidesBuilderDownViewModel(OfferBuilderModule instance, OfferBuilder offerBuilder) {
        return Preconditions.checkNotNull(instance.providesBuilderDownViewModel(offerBuilder), "Cannot return null from a non-@Nullable @Provides method");
    }
}
