/*
 * Produces the UserImageViewModel binding. Each get draws the qualified user id and the user
 * repository from their providers and passes them to SnapDriverLicenseModule, which constructs a
 * new view model every time.
 */
package com.prilelin.features.todos.details.license;

import com.prilelin.data.api.UserRepo;
import com.prilelin.features.todos.details.userimage.UserImageViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SnapDriverLicenseModule_ProvideSnapDriverLicenseViewModelFactory implements Factory<UserImageViewModel> {
  private final Provider<Integer> userIdProvider;

  private final Provider<UserRepo> userRepoProvider;

  public SnapDriverLicenseModule_ProvideSnapDriverLicenseViewModelFactory(
      Provider<Integer> userIdProvider, Provider<UserRepo> userRepoProvider) {
    this.userIdProvider = userIdProvider;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public UserImageViewModel get() {
    // The user id provider is resolved first and then the repository. Both are resolved anew on
    // every get.
    return proxyProvideSnapDriverLicenseViewModel(userIdProvider.get(), userRepoProvider.get());
  }

  public static SnapDriverLicenseModule_ProvideSnapDriverLicenseViewModelFactory create(
      Provider<Integer> userIdProvider, Provider<UserRepo> userRepoProvider) {
    return new SnapDriverLicenseModule_ProvideSnapDriverLicenseViewModelFactory(userIdProvider, userRepoProvider);
  }

  /** Proxies {@link SnapDriverLicenseModule#provideSnapDriverLicenseViewModel(Integer, UserRepo)}. */
  public static UserImageViewModel proxyProvideSnapDriverLicenseViewModel(Integer userId, UserRepo userRepo) {
    // The module method is not marked nullable, so a null result is rejected here with a
    // NullPointerException carrying this message rather than being injected.
    return Preconditions.checkNotNull(
        SnapDriverLicenseModule.provideSnapDriverLicenseViewModel(userId, userRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
