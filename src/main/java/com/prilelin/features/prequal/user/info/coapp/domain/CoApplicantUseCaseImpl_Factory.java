/*
 * Builds CoApplicantUseCaseImpl for the Dagger graph from six providers: the form validator, the
 * co-applicant and primary-applicant repositories, the co-applicant navigation flow, the analytics
 * tracker and the prequal mode. The providers are kept unresolved until get is called, and get
 * then pulls one value from each and constructs the use case. The two static helpers cover the
 * other entry points: create wraps providers, and newCoApplicantUseCaseImpl builds from values the
 * caller already holds.
 */
package com.prilelin.features.prequal.user.info.coapp.domain;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.features.prequal.PrequalMode;
import com.prilelin.features.prequal.user.info.coapp.data.CoApplicantRepo;
import com.prilelin.features.prequal.user.info.coapp.navigation.CoApplicantFlow;
import com.prilelin.features.prequal.user.info.primaryapp.data.PrimaryApplicantRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoApplicantUseCaseImpl_Factory implements Factory<CoApplicantUseCaseImpl> {
  private final Provider<CoAppInfoFormValidator> coAppInfoFormValidatorProvider;

  private final Provider<CoApplicantRepo> coApplicantRepoProvider;

  private final Provider<PrimaryApplicantRepo> primaryApplicantRepoProvider;

  private final Provider<CoApplicantFlow> coApplicantFlowProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<PrequalMode> modeProvider;

  public CoApplicantUseCaseImpl_Factory(Provider<CoAppInfoFormValidator> coAppInfoFormValidatorProvider, Provider<CoApplicantRepo> coApplicantRepoProvider, Provider<PrimaryApplicantRepo> primaryApplicantRepoProvider, Provider<CoApplicantFlow> coApplicantFlowProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<PrequalMode> modeProvider) {
    this.coAppInfoFormValidatorProvider = coAppInfoFormValidatorProvider;
    this.coApplicantRepoProvider = coApplicantRepoProvider;
    this.primaryApplicantRepoProvider = primaryApplicantRepoProvider;
    this.coApplicantFlowProvider = coApplicantFlowProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.modeProvider = modeProvider;
  }

  /**
   * Every call constructs a new CoApplicantUseCaseImpl and queries each provider again. Any reuse
   * of one instance has to come from whatever wraps this factory.
   */
  @Override
  public CoApplicantUseCaseImpl get() {
    // Arguments are passed in the constructor's parameter order, so adding or reordering a
    // dependency means changing this call, create and newCoApplicantUseCaseImpl together.
    return new CoApplicantUseCaseImpl(coAppInfoFormValidatorProvider.get(), coApplicantRepoProvider.get(), primaryApplicantRepoProvider.get(), coApplicantFlowProvider.get(), analyticsHubProvider.get(), modeProvider.get());
  }

  /**
   * Only stores the providers, so no dependency is resolved and no use case is built until get
   * runs.
   */
  public static CoApplicantUseCaseImpl_Factory create(Provider<CoAppInfoFormValidator> coAppInfoFormValidatorProvider, Provider<CoApplicantRepo> coApplicantRepoProvider, Provider<PrimaryApplicantRepo> primaryApplicantRepoProvider, Provider<CoApplicantFlow> coApplicantFlowProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<PrequalMode> modeProvider) {
    return new CoApplicantUseCaseImpl_Factory(coAppInfoFormValidatorProvider, coApplicantRepoProvider, primaryApplicantRepoProvider, coApplicantFlowProvider, analyticsHubProvider, modeProvider);
  }

  /**
   * Skips the providers entirely for callers that already hold all six dependencies. The argument
   * order matches the constructor.
   */
  public static CoApplicantUseCaseImpl newCoApplicantUseCaseImpl(CoAppInfoFormValidator coAppInfoFormValidator, CoApplicantRepo coApplicantRepo, PrimaryApplicantRepo primaryApplicantRepo, CoApplicantFlow coApplicantFlow, AnalyticsTracker analyticsHub, PrequalMode mode) {
    return new CoApplicantUseCaseImpl(coAppInfoFormValidator, coApplicantRepo, primaryApplicantRepo, coApplicantFlow, analyticsHub, mode);
  }
}
