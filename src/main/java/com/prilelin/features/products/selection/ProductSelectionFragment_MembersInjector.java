/*
 * Fills the fragment's viewModel field from a Provider, as a dagger MembersInjector. injectMembers
 * takes a value from the provider on each call and hands it to the static injectViewModel, which
 * writes the field directly.
 */
package com.prilelin.features.products.selection;

import com.prilelin.mvi.MviContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductSelectionFragment_MembersInjector
        implements MembersInjector<ProductSelectionFragment> {
    private final Provider<MviContract.MviViewModel<ProductSelectionView.Intent, ProductSelectionView.ViewState>> viewModelProvider;

    public void injectMembers(final ProductSelectionFragment fragment) {
        // Calls the provider once for each injection.
        injectViewModel(fragment, viewModelProvider.get());
    }

    public static MembersInjector<ProductSelectionFragment> create(
            final Provider<MviContract.MviViewModel<ProductSelectionView.Intent, ProductSelectionView.ViewState>> viewModelProvider) {
        return new ProductSelectionFragment_MembersInjector(viewModelProvider);
    }

    public static void injectViewModel(final ProductSelectionFragment productSelectionFragment,
            final MviContract.MviViewModel<ProductSelectionView.Intent, ProductSelectionView.ViewState> viewModel) {
        // A direct field write, which is why viewModel is public on the fragment.
        productSelectionFragment.viewModel = viewModel;
    }

    public ProductSelectionFragment_MembersInjector(
            final Provider<MviContract.MviViewModel<ProductSelectionView.Intent, ProductSelectionView.ViewState>> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }
}
