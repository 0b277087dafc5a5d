/*
 * Supplies ProfileViewModel instances for injection by resolving a UserRepo from the stored
 * provider and passing it to AccountModule.provideProfileViewModel.
 */
package com.prilelin.features.account;

import com.prilelin.data.api.UserRepo;
import com.prilelin.features.account.profile.ProfileViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideProfileViewModelFactory implements Factory<ProfileViewModel> {
  private final Provider<UserRepo> userRepositoryProvider;

  public AccountModule_ProvideProfileViewModelFactory(Provider<UserRepo> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public ProfileViewModel get() {
    // The repository is fetched again on each get, and each call creates a new view model; the
    // factory holds only the provider.
    return proxyProvideProfileViewModel(userRepositoryProvider.get());
  }

  public static AccountModule_ProvideProfileViewModelFactory create(
      Provider<UserRepo> userRepositoryProvider) {
    return new AccountModule_ProvideProfileViewModelFactory(userRepositoryProvider);
  }

  public static ProfileViewModel proxyProvideProfileViewModel(UserRepo userRepository) {
    return Preconditions.checkNotNull(AccountModule.provideProfileViewModel(userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
