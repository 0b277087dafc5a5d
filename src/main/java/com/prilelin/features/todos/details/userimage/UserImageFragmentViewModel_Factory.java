/*
 * Dagger factory that builds a new UserImageFragmentViewModel on every get(). It pulls the
 * repository and the user id from their providers at that moment. create() wraps the providers
 * once. newUserImageFragmentViewModel builds the view model directly from values the caller
 * already has.
 */
package com.prilelin.features.todos.details.userimage;

import com.prilelin.data.api.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserImageFragmentViewModel_Factory implements Factory<UserImageFragmentViewModel> {
    private final Provider<UserRepo> userRepositoryProvider;
    private final Provider<Integer> userIdProvider;

    @Override
    public UserImageFragmentViewModel get() {
        // Nothing is cached here. Each call returns a fresh view model whose two subjects are
        // empty.
        return new UserImageFragmentViewModel(this.userRepositoryProvider.get(), this.userIdProvider.get());
    }

    public static UserImageFragmentViewModel_Factory create(Provider<UserRepo> userRepositoryProvider, Provider<Integer> userIdProvider) {
        return new UserImageFragmentViewModel_Factory(userRepositoryProvider, userIdProvider);
    }

    public static UserImageFragmentViewModel newUserImageFragmentViewModel(UserRepo userRepository, Integer userId) {
        return new UserImageFragmentViewModel(userRepository, userId);
    }

    public UserImageFragmentViewModel_Factory(Provider<UserRepo> userRepositoryProvider, Provider<Integer> userIdProvider) {
        super();
        this.userRepositoryProvider = userRepositoryProvider;
        this.userIdProvider = userIdProvider;
    }
}
