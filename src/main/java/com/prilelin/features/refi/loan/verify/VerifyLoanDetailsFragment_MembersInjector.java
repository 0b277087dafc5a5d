/*
 * Fills VerifyLoanDetailsFragment's viewModel and breadcrumber fields from two Providers. create
 * builds an injector around them, and injectMembers takes one value from each provider, view model
 * first.
 */
package com.prilelin.features.refi.loan.verify;

import com.prilelin.analytics.breadcrumb.Logger;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyLoanDetailsFragment_MembersInjector implements
        MembersInjector<VerifyLoanDetailsFragment> {

    private final Provider<VerifyLoanDetailsViewModel> viewModelProvider;

    private final Provider<Logger> breadcrumberProvider;

    public VerifyLoanDetailsFragment_MembersInjector(
            Provider<VerifyLoanDetailsViewModel> viewModelProvider,
            Provider<Logger> breadcrumberProvider) {
        this.viewModelProvider = viewModelProvider;
        this.breadcrumberProvider = breadcrumberProvider;
    }


    public static MembersInjector<VerifyLoanDetailsFragment> create(
            Provider<VerifyLoanDetailsViewModel>
                    viewModelProvider,
            Provider<Logger> breadcrumberProvider) {
        return new VerifyLoanDetailsFragment_MembersInjector(viewModelProvider, breadcrumberProvider);
    }

    @Override
    public void injectMembers(VerifyLoanDetailsFragment instance) {
        // Each call asks the providers again, so whether the fragment gets a new or a shared
        // instance depends on how those providers are bound.
        injectViewModel(instance, viewModelProvider.get());
        injectBreadcrumber(instance, breadcrumberProvider.get());
    }

    /**
     * These static helpers assign the fields directly, which needs the fields to be reachable from
     * this package; each can also inject its one field on its own.
     */
    public static void injectViewModel(VerifyLoanDetailsFragment instance,
            VerifyLoanDetailsViewModel
                    viewModel) {
        instance.viewModel = viewModel;
    }

    public static void injectBreadcrumber(VerifyLoanDetailsFragment instance, Logger
            breadcrumb) {
        instance.breadcrumber = breadcrumb;
    }


}
