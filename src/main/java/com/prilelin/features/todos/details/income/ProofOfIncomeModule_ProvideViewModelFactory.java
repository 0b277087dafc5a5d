/*
 * Builds a UserImageViewModel on each get call. It takes a UserRepo and the qualified user id from
 * their providers and hands them to ProofOfIncomeModule.provideViewModel. create and the
 * constructor only store the providers, and nothing is fetched until get runs.
 */
package com.prilelin.features.todos.details.income;

import com.prilelin.data.api.UserRepo;
import com.prilelin.features.todos.details.userimage.UserImageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProofOfIncomeModule_ProvideViewModelFactory implements Factory<UserImageViewModel> {
    private final Provider<UserRepo> userRepositoryProvider;
    private final Provider<Integer> userIdProvider;

    public ProofOfIncomeModule_ProvideViewModelFactory(Provider<UserRepo> userRepositoryProvider, Provider<Integer> userIdProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.userIdProvider = userIdProvider;
    }

    @Override
    public UserImageViewModel get() {
        return proxyProvideViewModel(this.userRepositoryProvider.get(), this.userIdProvider.get());
    }

    public static ProofOfIncomeModule_ProvideViewModelFactory create(Provider<UserRepo> userRepositoryProvider, Provider<Integer> userIdProvider) {
        return new ProofOfIncomeModule_ProvideViewModelFactory(userRepositoryProvider, userIdProvider);
    }

    public static UserImageViewModel proxyProvideViewModel(UserRepo userRepo, Integer userId) {
        // A null result from the module method becomes a NullPointerException with this message
        // instead of being returned.
        return Preconditions.checkNotNull(ProofOfIncomeModule.provideViewModel(userRepo, userId), "Cannot return null from a non-@Nullable @Provides method");
    }
}
