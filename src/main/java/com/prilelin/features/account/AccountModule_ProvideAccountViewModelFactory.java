/*
 * Supplies AccountViewModel instances for injection by taking a UserRepo from its provider and
 * passing it to AccountModule.provideAccountViewModel. Each get resolves the repository anew and
 * builds a new view model. The static proxy throws if the module ever returns null.
 */
package com.prilelin.features.account;

import com.prilelin.data.api.UserRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideAccountViewModelFactory implements Factory<AccountViewModel> {
  private final Provider<UserRepo> userRepositoryProvider;

  public AccountModule_ProvideAccountViewModelFactory(Provider<UserRepo> userRepositoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public AccountViewModel get() {
    return proxyProvideAccountViewModel(userRepositoryProvider.get());
  }

  public static AccountModule_ProvideAccountViewModelFactory create(Provider<UserRepo> userRepositoryProvider) {
    return new AccountModule_ProvideAccountViewModelFactory(userRepositoryProvider);
  }

  public static AccountViewModel proxyProvideAccountViewModel(UserRepo userRepository) {
    return Preconditions.checkNotNull(AccountModule.provideAccountViewModel(userRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
