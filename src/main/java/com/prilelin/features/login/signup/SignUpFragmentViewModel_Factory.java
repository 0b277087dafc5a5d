/*
 * Dagger factory that builds SignUpFragmentViewModel from three providers. create wraps the
 * providers, get asks each provider for a value on every call, and newSignUpFragmentViewModel
 * constructs directly from dependencies already in hand. Whether the dependencies are shared
 * between view models is therefore up to the providers' own scoping.
 */
package com.prilelin.features.login.signup;

import com.prilelin.data.api.LoginManager;
import com.prilelin.data.api.UserRepo;
import com.prilelin.repos.affiliates.AffiliatesRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpFragmentViewModel_Factory implements Factory<SignUpFragmentViewModel> {
  private final Provider<LoginManager> loginManagerProvider;

  private final Provider<AffiliatesRepository> affiliatesRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  public SignUpFragmentViewModel_Factory(
      Provider<LoginManager> loginManagerProvider,
      Provider<AffiliatesRepository> affiliatesRepoProvider,
      Provider<UserRepo> userRepoProvider) {
    this.loginManagerProvider = loginManagerProvider;
    this.affiliatesRepoProvider = affiliatesRepoProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public SignUpFragmentViewModel get() {
    // Each call constructs a new view model, querying the providers in constructor-argument order.
    return new SignUpFragmentViewModel(
        loginManagerProvider.get(), affiliatesRepoProvider.get(), userRepoProvider.get());
  }

  public static SignUpFragmentViewModel_Factory create(
      Provider<LoginManager> loginManagerProvider,
      Provider<AffiliatesRepository> affiliatesRepoProvider,
      Provider<UserRepo> userRepoProvider) {
    return new SignUpFragmentViewModel_Factory(
        loginManagerProvider, affiliatesRepoProvider, userRepoProvider);
  }

  /**
   * Skips the providers altogether; the caller supplies ready instances.
   */
  public static SignUpFragmentViewModel newSignUpFragmentViewModel(
      LoginManager loginManager, AffiliatesRepository affiliatesRepo, UserRepo userRepo) {
    return new SignUpFragmentViewModel(loginManager, affiliatesRepo, userRepo);
  }
}
