/*
 * Dagger members injector that fills GarageFragment's viewModel field. injectMembers asks the
 * provider for a view model on each call and passes it to the static injectViewModel, which
 * assigns the public field directly, so the fragment reads null until this has run.
 */
package com.prilelin.mycars.view;

import com.prilelin.mvi.MviContract;
import com.prilelin.mycars.view.state.MyCarsViewAction;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GarageFragmentMembersInjector implements MembersInjector<GarageFragment> {
    private final Provider<MviContract.MviViewModel<GarageIntent, MyCarsViewAction>> viewModelProvider;

    public GarageFragmentMembersInjector(Provider<MviContract.MviViewModel<GarageIntent, MyCarsViewAction>> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    @Override
    public void injectMembers(GarageFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(GarageFragment instance, MviContract.MviViewModel<GarageIntent, MyCarsViewAction> viewModel) {
        instance.viewModel = viewModel;
    }
}
