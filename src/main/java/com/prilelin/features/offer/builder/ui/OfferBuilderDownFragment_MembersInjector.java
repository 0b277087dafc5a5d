/*
 * Supplies the fragment's view model from a Provider. injectMembers asks the provider for one
 * instance per call and writes it into the fragment's public viewModel field through
 * injectViewModel.
 */
package com.prilelin.features.offer.builder.ui;

import com.prilelin.features.offer.builder.presentation.downpayment.OfferBuilderDownPaymentDrivers;
import com.prilelin.features.offer.builder.presentation.downpayment.OfferBuilderDownPaymentView;
import com.prilelin.mvi.core.viewmodel.MviViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferBuilderDownFragment_MembersInjector implements MembersInjector<OfferBuilderDownFragment> {
    /**
     * The provider is kept rather than resolved once, so every injectMembers call asks it again
     * and whatever it returns replaces the previous view model.
     */
    private final Provider<MviViewModel<OfferBuilderDownPaymentView.Intent, OfferBuilderDownPaymentView.ViewState, OfferBuilderDownPaymentDrivers.Response>> viewModelProvider;

    public OfferBuilderDownFragment_MembersInjector(Provider<MviViewModel<OfferBuilderDownPaymentView.Intent, OfferBuilderDownPaymentView.ViewState, OfferBuilderDownPaymentDrivers.Response>> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<OfferBuilderDownFragment> create(Provider<MviViewModel<OfferBuilderDownPaymentView.Intent, OfferBuilderDownPaymentView.ViewState, OfferBuilderDownPaymentDrivers.Response>> viewModelProvider) {
        return new OfferBuilderDownFragment_MembersInjector(viewModelProvider);
    }

    public void injectMembers(OfferBuilderDownFragment instance) {
        injectViewModel(instance, this.viewModelProvider.get());
    }

    public static void injectViewModel(OfferBuilderDownFragment instance, MviViewModel<OfferBuilderDownPaymentView.Intent, OfferBuilderDownPaymentView.ViewState, OfferBuilderDownPaymentDrivers.Response> viewModel) {
        // Assigns the public field directly, bypassing setViewModel.
        instance.viewModel = viewModel;
    }
}
