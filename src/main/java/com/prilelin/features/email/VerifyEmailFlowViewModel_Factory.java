/*
 * Dagger factory for VerifyEmailFlowViewModel: get reads all three providers on each call and
 * builds a new view model from their values, while the static helpers create a factory or build a
 * view model from plain values.
 */
package com.prilelin.features.email;

import com.prilelin.data.api.UserRepo;
import com.prilelin.repos.me.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VerifyEmailFlowViewModel_Factory implements Factory<VerifyEmailFlowViewModel> {

    private final Provider<UserRepo> userRepoProvider;

    private final Provider<SessionRepository> meRepoProvider;

    /**
     * Boxed value that get unboxes, so this provider must not return null.
     */
    private final Provider<Boolean> isCoAppProvider;

    public VerifyEmailFlowViewModel_Factory(Provider<UserRepo> userRepoProvider,
        Provider<SessionRepository> meRepoProvider,
        Provider<Boolean> isCoAppProvider) {
        this.userRepoProvider = userRepoProvider;
        this.meRepoProvider = meRepoProvider;
        this.isCoAppProvider = isCoAppProvider;
    }

    @Override
    public VerifyEmailFlowViewModel get() {
        return new VerifyEmailFlowViewModel(userRepoProvider.get(),
            meRepoProvider.get(),
            isCoAppProvider.get().booleanValue());
    }

    public static VerifyEmailFlowViewModel_Factory create(Provider<UserRepo> userRepoProvider,
        Provider<SessionRepository> meRepoProvider, Provider<Boolean> isCoAppProvider) {
        return new VerifyEmailFlowViewModel_Factory(userRepoProvider,
            meRepoProvider, isCoAppProvider);
    }

    /**
     * Builds the view model from values already in hand, with no providers involved.
     */
    public static VerifyEmailFlowViewModel newVerifyEmailFlowViewModel(UserRepo userRepo,
        SessionRepository meRepo, boolean isCoApp) {
        return new VerifyEmailFlowViewModel(userRepo, meRepo, isCoApp);
    }
}
