/*
 * Supplies a PhoneDialer for the sign-loan screen. Each get call fetches the activity from its
 * provider and passes it to CoAppSignLoanModule.provideDialer. A null result is rejected with
 * NullPointerException.
 */
package com.prilelin.features.todos.overview;

import com.prilelin.dialer.PhoneDialer;
import com.prilelin.features.todos.overview.ui.CoAppSignLoanAgreementActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoAppSignLoanModule_ProvideDialerFactory implements Factory<PhoneDialer> {
  private final Provider<CoAppSignLoanAgreementActivity> activityProvider;

  public CoAppSignLoanModule_ProvideDialerFactory(
      Provider<CoAppSignLoanAgreementActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public PhoneDialer get() {
    // The activity is fetched on every call, so each get yields a dialer for whichever activity
    // the provider returns then.
    return proxyProvideDialer(activityProvider.get());
  }

  public static CoAppSignLoanModule_ProvideDialerFactory create(
      Provider<CoAppSignLoanAgreementActivity> activityProvider) {
    return new CoAppSignLoanModule_ProvideDialerFactory(activityProvider);
  }

  public static PhoneDialer proxyProvideDialer(CoAppSignLoanAgreementActivity activity) {
    // Since provideDialer returns a new ActivityPhoneDialer, this check only fails if that code
    // path is changed.
    return Preconditions.checkNotNull(CoAppSignLoanModule.provideDialer(activity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
