/*
 * Dagger members injector for OfferReviewActivity. injectMembers asks the provider for a view
 * model on every call and assigns it to the activity's viewModel field. The static injectViewModel
 * does only that assignment, so a caller that already has a view model can skip the provider.
 */
package com.prilelin.features.offer.review;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferReviewActivity_MembersInjector implements MembersInjector<OfferReviewActivity> {
    private final Provider<OfferReviewViewModel> viewModelProvider;

    public OfferReviewActivity_MembersInjector(Provider<OfferReviewViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<OfferReviewActivity> create(Provider<OfferReviewViewModel> viewModelProvider) {
        return new OfferReviewActivity_MembersInjector(viewModelProvider);
    }

    public void injectMembers(OfferReviewActivity activity) {
        injectViewModel(activity, this.viewModelProvider.get());
    }

    public static void injectViewModel(OfferReviewActivity activity, OfferReviewViewModel viewModel) {
        activity.viewModel = viewModel;
    }
}
