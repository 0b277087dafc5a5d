/*
 * Builds the flow's view model. Each get pulls a UserRepo, a SessionRepository and the
 * co-applicant flag from their providers and passes them to VerifyEmailFlowModule, which
 * constructs a new VerifyEmailFlowViewModel every time.
 */
package com.prilelin.features.email;

import com.prilelin.data.api.UserRepo;
import com.prilelin.repos.me.SessionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VerifyEmailFlowModule_ProvideVerifyEmailFlowViewModelFactory implements Factory<VerifyEmailFlowMVI.ViewModel> {
  private final Provider<UserRepo> userRepoProvider;

  private final Provider<SessionRepository> meRepoProvider;

  private final Provider<Boolean> isCoApplicantProvider;

  public VerifyEmailFlowModule_ProvideVerifyEmailFlowViewModelFactory(
      Provider<UserRepo> userRepoProvider, Provider<SessionRepository> meRepoProvider, Provider<Boolean> isCoApplicantProvider) {
    this.userRepoProvider = userRepoProvider;
    this.meRepoProvider = meRepoProvider;
    this.isCoApplicantProvider = isCoApplicantProvider;
  }

  @Override
  public VerifyEmailFlowMVI.ViewModel get() {  
    // The Boolean flag is unboxed here, so a provider returning null would throw a
    // NullPointerException before the module is reached.
    return proxyProvideVerifyEmailFlowViewModel(userRepoProvider.get(), meRepoProvider.get(), isCoApplicantProvider.get().booleanValue());
  }

  public static VerifyEmailFlowModule_ProvideVerifyEmailFlowViewModelFactory create(
      Provider<UserRepo> userRepoProvider, Provider<SessionRepository> meRepoProvider, Provider<Boolean> isCoApplicantProvider) {
    return new VerifyEmailFlowModule_ProvideVerifyEmailFlowViewModelFactory(userRepoProvider, meRepoProvider, isCoApplicantProvider);
  }

  /**
   * Proxies {@link VerifyEmailFlowModule#provideVerifyEmailFlowViewModel(UserRepo, SessionRepository, boolean)}.
   */
  public static VerifyEmailFlowMVI.ViewModel proxyProvideVerifyEmailFlowViewModel(UserRepo userRepo, SessionRepository meRepo, boolean isCoApplicant) {  
    // The not-null check turns a null from the module into a NullPointerException with this
    // message; as the module is written, it always returns a newly built object.
    return Preconditions.checkNotNull(VerifyEmailFlowModule.provideVerifyEmailFlowViewModel(userRepo, meRepo, isCoApplicant), "Cannot return null from a non-@Nullable @Provides method");
  }
}
