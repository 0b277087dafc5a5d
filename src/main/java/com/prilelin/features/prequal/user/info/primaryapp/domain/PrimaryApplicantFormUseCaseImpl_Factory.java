/*
 * Builds PrimaryApplicantFormUseCaseImpl instances for Dagger from six providers: a form
 * validator, two repositories, a flow, an analytics tracker and a prequal mode. get() reads each
 * provider once and passes the values by position to the constructor, making a new use case per
 * call. create() wraps ready providers in a factory, and newPrimaryApplicantFormUseCaseImpl()
 * builds the use case from plain values without providers.
 */
package com.prilelin.features.prequal.user.info.primaryapp.domain;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.data.api.UserRepo;
import com.prilelin.features.prequal.PrequalMode;
import com.prilelin.features.prequal.user.info.primaryapp.data.PrimaryApplicantRepo;
import com.prilelin.features.prequal.user.info.primaryapp.navigation.PrimaryApplicantFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrimaryApplicantFormUseCaseImpl_Factory implements Factory<PrimaryApplicantFormUseCaseImpl> {
  /**
   * Supplies the PrimaryApplicantFormValidator; the field name differs from the type name but
   * holds that type.
   */
  private final Provider<PrimaryApplicantFormValidator> primaryUserInfoFormValidatorProvider;

  private final Provider<PrimaryApplicantRepo> primaryApplicantRepoProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<PrimaryApplicantFlow> primaryApplicantFlowProvider;

  /**
   * Supplies an AnalyticsTracker, passed as the fifth constructor argument.
   */
  private final Provider<AnalyticsTracker> analyticsHubProvider;

  /**
   * Supplies the PrequalMode, the last constructor argument.
   */
  private final Provider<PrequalMode> modeProvider;

  public PrimaryApplicantFormUseCaseImpl_Factory(
      Provider<PrimaryApplicantFormValidator> primaryUserInfoFormValidatorProvider,
      Provider<PrimaryApplicantRepo> primaryApplicantRepoProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<PrimaryApplicantFlow> primaryApplicantFlowProvider,
      Provider<AnalyticsTracker> analyticsHubProvider, Provider<PrequalMode> modeProvider) {
    this.primaryUserInfoFormValidatorProvider = primaryUserInfoFormValidatorProvider;
    this.primaryApplicantRepoProvider = primaryApplicantRepoProvider;
    this.userRepoProvider = userRepoProvider;
    this.primaryApplicantFlowProvider = primaryApplicantFlowProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.modeProvider = modeProvider;
  }

  @Override
  public PrimaryApplicantFormUseCaseImpl get() {
    return new PrimaryApplicantFormUseCaseImpl(primaryUserInfoFormValidatorProvider.get(), primaryApplicantRepoProvider.get(), userRepoProvider.get(), primaryApplicantFlowProvider.get(), analyticsHubProvider.get(), modeProvider.get());
  }

  /**
   * Only stores the providers; no dependency is requested until get() runs.
   */
  public static PrimaryApplicantFormUseCaseImpl_Factory create(
      Provider<PrimaryApplicantFormValidator> primaryUserInfoFormValidatorProvider,
      Provider<PrimaryApplicantRepo> primaryApplicantRepoProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<PrimaryApplicantFlow> primaryApplicantFlowProvider,
      Provider<AnalyticsTracker> analyticsHubProvider, Provider<PrequalMode> modeProvider) {
    return new PrimaryApplicantFormUseCaseImpl_Factory(primaryUserInfoFormValidatorProvider, primaryApplicantRepoProvider, userRepoProvider, primaryApplicantFlowProvider, analyticsHubProvider, modeProvider);
  }

  /**
   * Direct construction path whose parameter order must stay aligned with the use case
   * constructor.
   */
  public static PrimaryApplicantFormUseCaseImpl newPrimaryApplicantFormUseCaseImpl(
      PrimaryApplicantFormValidator primaryUserInfoFormValidator,
      PrimaryApplicantRepo primaryApplicantRepo, UserRepo userRepo,
      PrimaryApplicantFlow primaryApplicantFlow, AnalyticsTracker analyticsHub, PrequalMode mode) {
    return new PrimaryApplicantFormUseCaseImpl(primaryUserInfoFormValidator, primaryApplicantRepo, userRepo, primaryApplicantFlow, analyticsHub, mode);
  }
}
