/*
 * Supplies AccountOverviewNavigatorImpl objects, each built around the runner the provider returns
 * at that moment. create wraps a provider, while the static new method skips providers and builds
 * a navigator from a runner the caller already has.
 */
package com.prilelin.features.account.overview;

import com.prilelin.android.common.ui.ActivityActionRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountOverviewNavigatorImpl_Factory
    implements Factory<AccountOverviewNavigatorImpl> {
  private final Provider<ActivityActionRunner> activityNavigatorProvider;

  public AccountOverviewNavigatorImpl_Factory(
      Provider<ActivityActionRunner> activityNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  @Override
  public AccountOverviewNavigatorImpl get() {
    return new AccountOverviewNavigatorImpl(activityNavigatorProvider.get());
  }

  public static AccountOverviewNavigatorImpl_Factory create(
      Provider<ActivityActionRunner> activityNavigatorProvider) {
    return new AccountOverviewNavigatorImpl_Factory(activityNavigatorProvider);
  }

  public static AccountOverviewNavigatorImpl newAccountOverviewNavigatorImpl(
      ActivityActionRunner activityNavigator) {
    return new AccountOverviewNavigatorImpl(activityNavigator);
  }
}
