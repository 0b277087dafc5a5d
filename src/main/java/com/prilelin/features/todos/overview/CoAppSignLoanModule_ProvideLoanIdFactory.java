/*
 * Supplies the loan id as an Integer by asking the activity provider and delegating to
 * CoAppSignLoanModule.provideLoanId. That method's positive-value check applies on every get.
 */
package com.prilelin.features.todos.overview;

import com.prilelin.features.todos.overview.ui.CoAppSignLoanAgreementActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CoAppSignLoanModule_ProvideLoanIdFactory implements Factory<Integer> {
  private final Provider<CoAppSignLoanAgreementActivity> activityProvider;

  public CoAppSignLoanModule_ProvideLoanIdFactory(
      Provider<CoAppSignLoanAgreementActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public Integer get() {
    return proxyProvideLoanId(activityProvider.get());
  }

  public static CoAppSignLoanModule_ProvideLoanIdFactory create(
      Provider<CoAppSignLoanAgreementActivity> activityProvider) {
    return new CoAppSignLoanModule_ProvideLoanIdFactory(activityProvider);
  }

  public static int proxyProvideLoanId(CoAppSignLoanAgreementActivity activity) {
    // No null check is needed because the result is a primitive int, which get boxes to Integer. A
    // loan id of zero or less throws IllegalArgumentException from provideLoanId.
    return CoAppSignLoanModule.provideLoanId(activity);
  }
}
