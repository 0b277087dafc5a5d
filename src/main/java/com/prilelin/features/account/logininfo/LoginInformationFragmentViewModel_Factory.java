/*
 * Builds LoginInformationFragmentViewModel objects from a user repository and a user-actions
 * source. get pulls fresh values from both providers and constructs a new view model on each call.
 * create wraps providers into a factory, while the static new method builds a view model directly
 * from values the caller already has.
 */
package com.prilelin.features.account.logininfo;

import com.prilelin.data.api.UserActions;
import com.prilelin.data.api.UserRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginInformationFragmentViewModel_Factory
    implements Factory<LoginInformationFragmentViewModel> {
  private final Provider<UserRepo> userRepositoryProvider;

  private final Provider<UserActions> userActionsProvider;

  public LoginInformationFragmentViewModel_Factory(Provider<UserRepo> userRepositoryProvider,
      Provider<UserActions> userActionsProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.userActionsProvider = userActionsProvider;
  }

  @Override
  public LoginInformationFragmentViewModel get() {
    return new LoginInformationFragmentViewModel(
        userRepositoryProvider.get(), userActionsProvider.get());
  }

  public static LoginInformationFragmentViewModel_Factory create(
      Provider<UserRepo> userRepositoryProvider, Provider<UserActions> userActionsProvider) {
    return new LoginInformationFragmentViewModel_Factory(
        userRepositoryProvider, userActionsProvider);
  }

  public static LoginInformationFragmentViewModel newLoginInformationFragmentViewModel(
      UserRepo userRepository, UserActions userActions) {
    return new LoginInformationFragmentViewModel(userRepository, userActions);
  }
}
