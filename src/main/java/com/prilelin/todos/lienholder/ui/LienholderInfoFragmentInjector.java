/*
 * Dagger members injector that fills the fragment's public viewModel field from a provider.
 */
package com.prilelin.todos.lienholder.ui;

import com.prilelin.mvi.MviContract;
import com.prilelin.todos.lenderinfo.state.LenderInfoEvent;
import com.prilelin.todos.lenderinfo.state.LenderInfoState;

import javax.inject.Provider;

public final class LienholderInfoFragmentInjector implements dagger.MembersInjector<LienholderInfoFragment> {
    private final Provider<MviContract.MviViewModel<LenderInfoEvent, LenderInfoState>> viewModelProvider;

    public LienholderInfoFragmentInjector(Provider<MviContract.MviViewModel<LenderInfoEvent, LenderInfoState>> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static dagger.MembersInjector<LienholderInfoFragment> create(Provider<MviContract.MviViewModel<LenderInfoEvent, LenderInfoState>> viewModelProvider) {
        return new LienholderInfoFragmentInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(LienholderInfoFragment instance) {
        // Asks the provider on every call, so whether fragments share a view model depends on how
        // that provider is scoped.
        injectViewModel(instance, viewModelProvider.get());
    }

    /**
     * Writes the field directly, which requires the fragment's viewModel field to be non-private.
     */
    public static void injectViewModel(LienholderInfoFragment lienholderInfoFragment, MviContract.MviViewModel<LenderInfoEvent, LenderInfoState> mviViewModel) {
        lienholderInfoFragment.viewModel = mviViewModel;
    }
}
