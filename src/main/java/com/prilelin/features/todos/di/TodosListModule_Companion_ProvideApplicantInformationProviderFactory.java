package com.prilelin.features.todos.di;

import com.prilelin.api.models.ApplicantType;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.todos.list.notification.ApplicantInformationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TodosListModule_Companion_ProvideApplicantInformationProviderFactory implements Factory<ApplicantInformationProvider> {
  private final TodosListModule.Companion module;

  private final Provider<SessionRepository> meRepoProvider;

  private final Provider<ApplicantType> applicantTypeProvider;

  public TodosListModule_Companion_ProvideApplicantInformationProviderFactory(
      TodosListModule.Companion module, Provider<SessionRepository> meRepoProvider,
      Provider<ApplicantType> applicantTypeProvider) {
    this.module = module;
    this.meRepoProvider = meRepoProvider;
    this.applicantTypeProvider = applicantTypeProvider;
  }

  @Override
  public ApplicantInformationProvider get() {
    // Both providers are resolved before the call, so the session repository is fetched even when
    // the applicant type is Co.
    return proxyProvideApplicantInformationProvider(module, meRepoProvider.get(), applicantTypeProvider.get());
  }

  public static TodosListModule_Companion_ProvideApplicantInformationProviderFactory create(
      TodosListModule.Companion module, Provider<SessionRepository> meRepoProvider,
      Provider<ApplicantType> applicantTypeProvider) {
    return new TodosListModule_Companion_ProvideApplicantInformationProviderFactory(module, meRepoProvider, applicantTypeProvider);
  }

  public static ApplicantInformationProvider proxyProvideApplicantInformationProvider(
      TodosListModule.Companion instance, SessionRepository meRepo, ApplicantType applicantType) {
    // An unmatched ApplicantType throws NoWhenBranchMatchedException inside the Companion before
    // this null check is reached.
    return Preconditions.checkNotNull(instance.provideApplicantInformationProvider(meRepo, applicantType), "Cannot return null from a non-@Nullable @Provides method");
  }
}
