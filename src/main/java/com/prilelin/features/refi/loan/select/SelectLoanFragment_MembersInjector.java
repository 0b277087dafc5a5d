/*
 * Gives SelectLoanFragment its view model: create wraps a Provider in a new injector, and
 * injectMembers takes one value from that provider on each call and assigns it to the fragment's
 * field.
 */
package com.prilelin.features.refi.loan.select;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectLoanFragment_MembersInjector implements
        MembersInjector<SelectLoanFragment> {

    private final Provider<SelectLoanViewModel> viewModelProvider;

    public SelectLoanFragment_MembersInjector(Provider<SelectLoanViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }


    public static MembersInjector<SelectLoanFragment> create(Provider<SelectLoanViewModel>
            viewModelProvider) {
        return new SelectLoanFragment_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(SelectLoanFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(SelectLoanFragment instance, SelectLoanViewModel
            viewModel) {
        // The field is assigned directly, so viewModel must stay non-private on the fragment.
        instance.viewModel = viewModel;
    }


}
