/*
 * Builds the account overview navigator by taking an ActivityActionRunner from its provider and
 * passing it to NavigatorsModule.provideAccountOverviewNavigator. get() and the instance method
 * both delegate to the static method, which rejects a null result.
 */
package com.prilelin.di;

import com.prilelin.android.common.ui.ActivityActionRunner;
import com.prilelin.features.account.overview.presentation.AccountOverviewNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountOverviewNavigatorFactory implements Factory {
  private final Provider<ActivityActionRunner> navigatorProvider;

  @Override public Object get() {
    return provideAccountOverviewNavigator();
  }

  public AccountOverviewNavigatorFactory(Provider<ActivityActionRunner> navigatorProvider) {
    this.navigatorProvider = navigatorProvider;
  }

  public AccountOverviewNavigator provideAccountOverviewNavigator() {
    return provideAccountOverviewNavigator(navigatorProvider.get());
  }

  public static AccountOverviewNavigatorFactory create(
      Provider<ActivityActionRunner> navigatorProvider) {
    return new AccountOverviewNavigatorFactory(navigatorProvider);
  }

  public static AccountOverviewNavigator provideAccountOverviewNavigator(
      ActivityActionRunner blinkerActivityNavigator) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if the module
    // returns null, and otherwise returns the navigator unchanged.
    return Preconditions.checkNotNull(
        NavigatorsModule.provideAccountOverviewNavigator(blinkerActivityNavigator),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
