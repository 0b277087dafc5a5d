/*
 * Supplies the co-applicant profile by fetching the activity and reading its profile through
 * CoAppSignLoanModule.provideProfile. Unlike the loan id, the profile gets no value check, only a
 * non-null check on the result.
 */
package com.prilelin.features.todos.overview;

import com.prilelin.api.models.CoApplicantProfile;
import com.prilelin.features.todos.overview.ui.CoAppSignLoanAgreementActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoAppSignLoanModule_ProvideProfileFactory implements Factory<CoApplicantProfile> {
  private final Provider<CoAppSignLoanAgreementActivity> activityProvider;

  public CoAppSignLoanModule_ProvideProfileFactory(
      Provider<CoAppSignLoanAgreementActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public CoApplicantProfile get() {
    return proxyProvideProfile(activityProvider.get());
  }

  public static CoAppSignLoanModule_ProvideProfileFactory create(
      Provider<CoAppSignLoanAgreementActivity> activityProvider) {
    return new CoAppSignLoanModule_ProvideProfileFactory(activityProvider);
  }

  public static CoApplicantProfile proxyProvideProfile(CoAppSignLoanAgreementActivity activity) {
    // If the activity holds no profile, this throws NullPointerException with the message shown,
    // before any consumer can receive null.
    return Preconditions.checkNotNull(CoAppSignLoanModule.provideProfile(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
