/*
 * Fills the fragment's view model field. injectMembers resolves the provider once on each call and
 * passes the value to injectViewModel. injectViewModel writes it straight into the fragment's
 * viewModel field, so that field must be visible from this package.
 */
package com.prilelin.features.prequal.user.info.coapp.view;

import com.prilelin.features.prequal.user.info.models.LCState;
import com.prilelin.mvi.MviContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CoApplicantFragment_MembersInjector implements MembersInjector<CoApplicantFragment> {
    private final Provider<MviContract.MviViewModel<CoApplicantIntent, LCState<CoAppInfoContent>>> viewModelProvider;

    public CoApplicantFragment_MembersInjector(Provider<MviContract.MviViewModel<CoApplicantIntent, LCState<CoAppInfoContent>>> viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public static MembersInjector<CoApplicantFragment> create(Provider<MviContract.MviViewModel<CoApplicantIntent, LCState<CoAppInfoContent>>> viewModelProvider) {
        return new CoApplicantFragment_MembersInjector(viewModelProvider);
    }

    /**
     * Lets a caller assign a view model that is already resolved, without a provider.
     */
    public static void injectViewModel(CoApplicantFragment coApplicantFragment, MviContract.MviViewModel<CoApplicantIntent, LCState<CoAppInfoContent>> mviViewModel) {
        coApplicantFragment.viewModel = mviViewModel;
    }

    @Override
    public void injectMembers(CoApplicantFragment coApplicantFragment) {
        // Every injection asks the provider again, so whether fragments share one view model
        // depends on that provider.
        injectViewModel(coApplicantFragment, this.viewModelProvider.get());
    }
}
