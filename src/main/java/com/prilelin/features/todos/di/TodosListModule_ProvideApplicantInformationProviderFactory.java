/*
 * Supplies an ApplicantInformationProvider for Dagger by reading a session repository and an
 * applicant type from their providers and handing both to the module's static
 * provideApplicantInformationProvider. The static proxy lets the same call be made without a
 * factory object. Both paths reject a null result from the module with NullPointerException.
 */
package com.prilelin.features.todos.di;

import com.prilelin.api.models.ApplicantType;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.todos.list.notification.ApplicantInformationProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TodosListModule_ProvideApplicantInformationProviderFactory implements Factory<ApplicantInformationProvider> {
  private final Provider<SessionRepository> meRepoProvider;

  private final Provider<ApplicantType> applicantTypeProvider;

  public TodosListModule_ProvideApplicantInformationProviderFactory(
      Provider<SessionRepository> meRepoProvider,
      Provider<ApplicantType> applicantTypeProvider) {
    this.meRepoProvider = meRepoProvider;
    this.applicantTypeProvider = applicantTypeProvider;
  }

  @Override
  public ApplicantInformationProvider get() {
    // Nothing is kept between calls. Each get() reads both providers again and calls the module
    // again.
    return proxyProvideApplicantInformationProvider(meRepoProvider.get(), applicantTypeProvider.get());
  }

  public static TodosListModule_ProvideApplicantInformationProviderFactory create(
      Provider<SessionRepository> meRepoProvider,
      Provider<ApplicantType> applicantTypeProvider) {
    return new TodosListModule_ProvideApplicantInformationProviderFactory(meRepoProvider, applicantTypeProvider);
  }

  public static ApplicantInformationProvider proxyProvideApplicantInformationProvider(
      SessionRepository meRepo,
      ApplicantType applicantType) {
    // The message is raised as a NullPointerException if the module returns null.
    return Preconditions.checkNotNull(TodosListModule.provideApplicantInformationProvider(meRepo, applicantType), "Cannot return null from a non-@Nullable @Provides method");
  }
}
