/*
 * Builds SsnFormUseCaseImpl instances for dependency injection from seven providers, one for each
 * constructor argument. Each get call asks every provider for a value at that moment and passes
 * the values to the constructor. Whether those arguments are shared or fresh therefore depends on
 * how each provider is scoped, not on this factory. The static create method wraps a set of
 * providers in a new factory. newSsnFormUseCaseImpl skips providers and builds the use case from
 * instances the caller already has.
 */
package com.prilelin.features.prequal.user.ssn.domain;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.models.ApplicantType;
import com.prilelin.features.prequal.PrequalMode;
import com.prilelin.features.prequal.user.ssn.data.ApplicantSsnRepo;
import com.prilelin.features.prequal.user.ssn.navigation.SsnInputFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SsnFormUseCaseImpl_Factory implements Factory<SsnFormUseCaseImpl> {
  private final Provider<ApplicantType> applicantTypeProvider;

  private final Provider<ApplicantNameProvider> applicantNameProvider;

  private final Provider<ApplicantSsnRepo> applicantSsnRepoProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<SsnFormValidator> ssnFormValidatorProvider;

  private final Provider<SsnInputFlow> ssnInputFlowProvider;

  private final Provider<PrequalMode> modeProvider;

  public SsnFormUseCaseImpl_Factory(Provider<ApplicantType> applicantTypeProvider,
      Provider<ApplicantNameProvider> applicantNameProvider,
      Provider<ApplicantSsnRepo> applicantSsnRepoProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<SsnFormValidator> ssnFormValidatorProvider,
      Provider<SsnInputFlow> ssnInputFlowProvider, Provider<PrequalMode> modeProvider) {
    this.applicantTypeProvider = applicantTypeProvider;
    this.applicantNameProvider = applicantNameProvider;
    this.applicantSsnRepoProvider = applicantSsnRepoProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.ssnFormValidatorProvider = ssnFormValidatorProvider;
    this.ssnInputFlowProvider = ssnInputFlowProvider;
    this.modeProvider = modeProvider;
  }

  @Override
  public SsnFormUseCaseImpl get() {
    // Builds a new use case on every call, and this factory keeps no reference to what it returns.
    return new SsnFormUseCaseImpl(
        applicantTypeProvider.get(),
        applicantNameProvider.get(),
        applicantSsnRepoProvider.get(),
        analyticsHubProvider.get(),
        ssnFormValidatorProvider.get(),
        ssnInputFlowProvider.get(),
        modeProvider.get());
  }

  /**
   * Static entry point equivalent to the constructor, taking the same seven providers in the same
   * order.
   */
  public static SsnFormUseCaseImpl_Factory create(
      Provider<ApplicantType> applicantTypeProvider,
      Provider<ApplicantNameProvider> applicantNameProvider,
      Provider<ApplicantSsnRepo> applicantSsnRepoProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<SsnFormValidator> ssnFormValidatorProvider,
      Provider<SsnInputFlow> ssnInputFlowProvider, Provider<PrequalMode> modeProvider) {
    return new SsnFormUseCaseImpl_Factory(
        applicantTypeProvider,
        applicantNameProvider,
        applicantSsnRepoProvider,
        analyticsHubProvider,
        ssnFormValidatorProvider,
        ssnInputFlowProvider,
        modeProvider);
  }

  /**
   * Builds the use case directly from resolved dependencies, with no providers involved and no
   * null checks added at this level.
   */
  public static SsnFormUseCaseImpl newSsnFormUseCaseImpl(ApplicantType type,
      ApplicantNameProvider provider, ApplicantSsnRepo repo, AnalyticsTracker analyticsHub,
      SsnFormValidator validator, SsnInputFlow flow, PrequalMode mode) {
    return new SsnFormUseCaseImpl(type, provider, repo, analyticsHub, validator, flow, mode);
  }
}
