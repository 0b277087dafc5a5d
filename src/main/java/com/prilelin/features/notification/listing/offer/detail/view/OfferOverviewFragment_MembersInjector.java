/*
 * Injects the fragment's view model: injectMembers takes a value from the held provider and stores
 * it through injectViewModel.
 */
package com.prilelin.features.notification.listing.offer.detail.view;

import com.prilelin.features.notification.listing.offer.detail.data.OfferOverviewViewIntent;
import com.prilelin.features.notification.listing.offer.detail.data.OfferOverviewViewState;
import com.prilelin.mvi.MviContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferOverviewFragment_MembersInjector implements MembersInjector<OfferOverviewFragment> {
    private final Provider<MviContract.MviViewModel<OfferOverviewViewIntent, OfferOverviewViewState>> viewModelProvider;

    public OfferOverviewFragment_MembersInjector(Provider<MviContract.MviViewModel<OfferOverviewViewIntent, OfferOverviewViewState>> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(OfferOverviewFragment instance) {
        // A fresh get is made on each call, so each injected fragment receives whatever the
        // provider returns at that moment.
        injectViewModel(instance, viewModelProvider.get());
    }

    public static MembersInjector<OfferOverviewFragment> create(Provider<MviContract.MviViewModel<OfferOverviewViewIntent, OfferOverviewViewState>> viewModelProvider) {
        return new OfferOverviewFragment_MembersInjector(viewModelProvider);
    }

    /**
     * Writes the public field directly, so it skips the null check in setViewModel.
     */
    public static void injectViewModel(OfferOverviewFragment instance, MviContract.MviViewModel<OfferOverviewViewIntent, OfferOverviewViewState> viewModel) {
        instance.viewModel = viewModel;
    }
}
