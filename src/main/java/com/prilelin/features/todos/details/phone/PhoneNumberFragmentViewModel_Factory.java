/*
 * Builds PhoneNumberFragmentViewModel instances for the dependency graph from a UserRepo provider.
 */
package com.prilelin.features.todos.details.phone;

import com.prilelin.data.api.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneNumberFragmentViewModel_Factory implements Factory<PhoneNumberFragmentViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  public PhoneNumberFragmentViewModel_Factory(Provider<UserRepo> userRepoProvider) {
    this.userRepoProvider = userRepoProvider;
  }

  /**
   * Asks the provider for a repository on every call and constructs a new view model each time;
   * nothing is cached here.
   */
  @Override
  public PhoneNumberFragmentViewModel get() {
    return new PhoneNumberFragmentViewModel(userRepoProvider.get());
  }

  public static PhoneNumberFragmentViewModel_Factory create(Provider<UserRepo> userRepoProvider) {
    return new PhoneNumberFragmentViewModel_Factory(userRepoProvider);
  }

  /**
   * Builds a view model straight from a repository, without going through a provider.
   */
  public static PhoneNumberFragmentViewModel newPhoneNumberFragmentViewModel(UserRepo userRepo) {
    return new PhoneNumberFragmentViewModel(userRepo);
  }
}
