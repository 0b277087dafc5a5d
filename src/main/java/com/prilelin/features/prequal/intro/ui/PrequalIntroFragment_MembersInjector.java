/*
 * Dagger members injector for PrequalIntroFragment. injectMembers takes one view model from the
 * provider and writes it straight into the public viewModel field. This must happen before the
 * fragment calls getViewModel.
 */
package com.prilelin.features.prequal.intro.ui;

import com.prilelin.mvi.MviContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PrequalIntroFragment_MembersInjector implements MembersInjector<PrequalIntroFragment> {
    private final Provider<MviContract.MviViewModel<PrequalIntroIntent, PrequalIntroViewState>> viewModelProvider;

    public PrequalIntroFragment_MembersInjector(Provider<MviContract.MviViewModel<PrequalIntroIntent, PrequalIntroViewState>> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<PrequalIntroFragment> create(Provider<MviContract.MviViewModel<PrequalIntroIntent, PrequalIntroViewState>> viewModelProvider) {
        return new PrequalIntroFragment_MembersInjector(viewModelProvider);
    }

    /**
     * Reads the provider on each call; the provider decides whether view model instances are
     * shared.
     */
    public void injectMembers(PrequalIntroFragment instance) {
        injectViewModel(instance, this.viewModelProvider.get());
    }

    public static void injectViewModel(PrequalIntroFragment instance, MviContract.MviViewModel<PrequalIntroIntent, PrequalIntroViewState> viewModel) {
        instance.viewModel = viewModel;
    }
}
