/*
 * Supplies the flow's dependencies from the activity. Both the co-applicant id and the flag for
 * whether one was given come from getCoAppId. The flag decides how VerifyEmailFlowViewModel is
 * built, and provideNavigator returns the same view model it receives.
 */
package com.prilelin.features.email;

import com.prilelin.data.api.UserRepo;
import com.prilelin.repos.me.SessionRepository;

public final class VerifyEmailFlowModule {
  public static final VerifyEmailFlowModule INSTANCE;

  private VerifyEmailFlowModule() {
  }

  @CoApplicantId
  public static final int provideCoApplicantId(VerifyEmailFlowActivity verifyEmailFlowActivity) {
    Integer coAppId = verifyEmailFlowActivity.getCoAppId();
    return coAppId;
  }

  @IsCoApplicant
  public static final boolean provideIsdCoApplicant(VerifyEmailFlowActivity verifyEmailFlowActivity) {
    // False when the launching Intent had no co-applicant extra.
    return verifyEmailFlowActivity.getCoAppId() != null;
  }

  public static final VerifyEmailFlowMVI.ViewModel provideVerifyEmailFlowViewModel(UserRepo userRepo, SessionRepository meRepo, @IsCoApplicant boolean isCoApplicant) {
    return new VerifyEmailFlowViewModel(userRepo, meRepo, isCoApplicant);
  }

  public static final EmailVerificationNavigator provideNavigator(VerifyEmailFlowMVI.ViewModel viewModel) {
    return viewModel;
  }

  static {
    INSTANCE = new VerifyEmailFlowModule();
  }
}
