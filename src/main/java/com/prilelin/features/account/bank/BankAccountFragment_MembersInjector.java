/*
 * Injects the fragment's view model. injectMembers takes a view model from the Provider on each
 * call and writes it into the fragment's public viewModel field through injectViewModel.
 */
package com.prilelin.features.account.bank;

import com.prilelin.mvi.MviContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankAccountFragment_MembersInjector implements MembersInjector<BankAccountFragment> {
    private final Provider<MviContract.MviViewModel<BankAccountMVI.ViewIntent, BankAccountMVI.ViewState>> viewModelProvider;

    public static MembersInjector<BankAccountFragment> create(Provider<MviContract.MviViewModel<BankAccountMVI.ViewIntent, BankAccountMVI.ViewState>> viewModelProvider) {
        return new BankAccountFragment_MembersInjector(viewModelProvider);
    }

    public void injectMembers(BankAccountFragment instance) {
        // Whether get returns a new or a shared view model depends on how the Provider is bound.
        injectViewModel(instance, this.viewModelProvider.get());
    }

    public BankAccountFragment_MembersInjector(Provider<MviContract.MviViewModel<BankAccountMVI.ViewIntent, BankAccountMVI.ViewState>> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    /**
     * Static, so a view model can be injected directly without any Provider.
     */
    public static void injectViewModel(BankAccountFragment instance, MviContract.MviViewModel<BankAccountMVI.ViewIntent, BankAccountMVI.ViewState> viewModel) {
        instance.viewModel = viewModel;
    }
}
