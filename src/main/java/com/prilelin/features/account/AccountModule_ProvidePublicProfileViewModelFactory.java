/*
 * Supplies PublicProfileViewModel instances for injection. get resolves a UserRepo and a
 * SessionRepository from the stored providers and passes both to
 * AccountModule.providePublicProfileViewModel, which builds a new view model each time.
 */
package com.prilelin.features.account;

import com.prilelin.data.api.UserRepo;
import com.prilelin.features.account.publicprofile.PublicProfileViewModel;
import com.prilelin.repos.me.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvidePublicProfileViewModelFactory implements Factory<PublicProfileViewModel> {
  private final Provider<UserRepo> userRepositoryProvider;

  private final Provider<SessionRepository> meRepoProvider;

  public AccountModule_ProvidePublicProfileViewModelFactory(
      Provider<UserRepo> userRepositoryProvider, Provider<SessionRepository> meRepoProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.meRepoProvider = meRepoProvider;
  }

  @Override
  public PublicProfileViewModel get() {
    // The user repository is resolved before the session repository; the arguments follow the
    // module method's order.
    return proxyProvidePublicProfileViewModel(userRepositoryProvider.get(), meRepoProvider.get());
  }

  public static AccountModule_ProvidePublicProfileViewModelFactory create(
      Provider<UserRepo> userRepositoryProvider, Provider<SessionRepository> meRepoProvider) {
    return new AccountModule_ProvidePublicProfileViewModelFactory(userRepositoryProvider, meRepoProvider);
  }

  public static PublicProfileViewModel proxyProvidePublicProfileViewModel(UserRepo userRepository,
      SessionRepository meRepo) {
    // Throws a NullPointerException with the message below if the module returns null, so
    // injection never receives a null view model.
    return Preconditions.checkNotNull(AccountModule.providePublicProfileViewModel(userRepository, meRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
