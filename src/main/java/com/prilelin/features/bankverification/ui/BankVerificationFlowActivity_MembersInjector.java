/*
 * Fills BankVerificationFlowActivity's viewModel field with an MVI view model taken from a Dagger
 * Provider. The view model is typed by the bank verification flow's ViewIntent and ViewState.
 */
package com.prilelin.features.bankverification.ui;

import com.prilelin.features.bankverification.presentation.BankVerificationFlowMVI;
import com.prilelin.mvi.MviContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankVerificationFlowActivity_MembersInjector implements MembersInjector<BankVerificationFlowActivity> {
    private final Provider<MviContract.MviViewModel<BankVerificationFlowMVI.ViewIntent, BankVerificationFlowMVI.ViewState>> viewModelProvider;

    /**
     * Calls get() on every injection, so whether activities share a view model depends on how the
     * provider is scoped. The field stays unset until this runs.
     */
    public void injectMembers(BankVerificationFlowActivity bankVerificationFlowActivity) {
        injectViewModel(bankVerificationFlowActivity, this.viewModelProvider.get());
    }

    public BankVerificationFlowActivity_MembersInjector(Provider<MviContract.MviViewModel<BankVerificationFlowMVI.ViewIntent, BankVerificationFlowMVI.ViewState>> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<BankVerificationFlowActivity> create(Provider<MviContract.MviViewModel<BankVerificationFlowMVI.ViewIntent, BankVerificationFlowMVI.ViewState>> viewModelProvider) {
        return new BankVerificationFlowActivity_MembersInjector(viewModelProvider);
    }

    /**
     * Writes the field directly, so viewModel must stay non-private and visible from this package.
     * Being static, it can be called without an injector instance.
     */
    public static void injectViewModel(BankVerificationFlowActivity instance, MviContract.MviViewModel<BankVerificationFlowMVI.ViewIntent, BankVerificationFlowMVI.ViewState> viewModel) {
        instance.viewModel = viewModel;
    }
}
