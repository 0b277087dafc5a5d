/*
 * Dagger member injector that sets VerifyEmailFragment.viewModel; injectMembers takes a value from
 * the provider on each call and passes it to the static injectViewModel, which can also be called
 * directly.
 */
package com.prilelin.features.email.verify;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VerifyEmailFragment_MembersInjector implements MembersInjector<VerifyEmailFragment> {

    private final Provider<VerifyEmailMVI.ViewModel> viewModelProvider;

    public VerifyEmailFragment_MembersInjector(Provider<VerifyEmailMVI.ViewModel> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;

    }

    public static MembersInjector<VerifyEmailFragment> create(Provider<VerifyEmailMVI.ViewModel> viewModelProvider) {
        return new VerifyEmailFragment_MembersInjector(viewModelProvider);
    }

    @Override
    public void injectMembers(VerifyEmailFragment instance) {
        injectViewModel(instance, viewModelProvider.get());
    }

    public static void injectViewModel(VerifyEmailFragment instance,
        VerifyEmailMVI.ViewModel viewModel) {
        // Writes the public field directly, with no null check.
        instance.viewModel = viewModel;
    }
}
