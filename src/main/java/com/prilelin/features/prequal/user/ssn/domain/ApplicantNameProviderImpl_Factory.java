/*
 * Dagger Factory that builds ApplicantNameProviderImpl from providers of its two repositories. get
 * pulls a value from each provider on every call and passes them to a new instance, so each call
 * yields a separate object. create wraps the providers, while newApplicantNameProviderImpl builds
 * directly from repositories that are already available.
 */
package com.prilelin.features.prequal.user.ssn.domain;

import com.prilelin.features.prequal.user.info.coapp.data.CoApplicantRepo;
import com.prilelin.features.prequal.user.info.primaryapp.data.PrimaryApplicantRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicantNameProviderImpl_Factory implements Factory<ApplicantNameProviderImpl> {
  private final Provider<PrimaryApplicantRepo> primaryApplicantRepoProvider;

  private final Provider<CoApplicantRepo> coApplicantRepoProvider;

  public ApplicantNameProviderImpl_Factory(
      Provider<PrimaryApplicantRepo> primaryApplicantRepoProvider,
      Provider<CoApplicantRepo> coApplicantRepoProvider) {
    this.primaryApplicantRepoProvider = primaryApplicantRepoProvider;
    this.coApplicantRepoProvider = coApplicantRepoProvider;
  }

  @Override
  public ApplicantNameProviderImpl get() {
    // The providers are queried only here, when an instance is requested, not when the factory is
    // built, so repository lookup is deferred until get is called.
    return new ApplicantNameProviderImpl(
        primaryApplicantRepoProvider.get(), coApplicantRepoProvider.get());
  }

  public static ApplicantNameProviderImpl_Factory create(
      Provider<PrimaryApplicantRepo> primaryApplicantRepoProvider,
      Provider<CoApplicantRepo> coApplicantRepoProvider) {
    return new ApplicantNameProviderImpl_Factory(
        primaryApplicantRepoProvider, coApplicantRepoProvider);
  }

  public static ApplicantNameProviderImpl newApplicantNameProviderImpl(
      PrimaryApplicantRepo primaryApplicantRepo, CoApplicantRepo coApplicantRepo) {
    return new ApplicantNameProviderImpl(primaryApplicantRepo, coApplicantRepo);
  }
}
