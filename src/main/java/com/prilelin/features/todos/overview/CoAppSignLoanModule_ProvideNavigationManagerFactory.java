/*
 * Supplies the NavigationManager for sign-loan navigation commands. Each get fetches a
 * NavigationLogger from its provider and passes it to
 * CoAppSignLoanModule.provideNavigationManager, which builds a new manager named "CoAppSignLoan".
 * Because nothing is cached, two get calls give two separate managers unless the caller scopes
 * this factory.
 */
package com.prilelin.features.todos.overview;

import com.prilelin.features.todos.overview.data.CoAppSignLoanNavigationCommand;
import com.prilelin.mvi.navigation.NavigationManager;
import com.prilelin.mvi.navigation.NavigationLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CoAppSignLoanModule_ProvideNavigationManagerFactory implements Factory<NavigationManager<CoAppSignLoanNavigationCommand>> {
  private final Provider<NavigationLogger> loggerProvider;

  public CoAppSignLoanModule_ProvideNavigationManagerFactory(
      Provider<NavigationLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public NavigationManager<CoAppSignLoanNavigationCommand> get() {
    // The logger is taken from the provider on each call; a null logger fails inside
    // provideNavigationManager's parameter check.
    return proxyProvideNavigationManager(loggerProvider.get());
  }

  public static CoAppSignLoanModule_ProvideNavigationManagerFactory create(
      Provider<NavigationLogger> loggerProvider) {
    return new CoAppSignLoanModule_ProvideNavigationManagerFactory(loggerProvider);
  }

  public static NavigationManager<CoAppSignLoanNavigationCommand> proxyProvideNavigationManager(
      NavigationLogger logger) {
    // The module method always builds a new object, but the non-null check still guards the
    // declared contract.
    return Preconditions.checkNotNull(CoAppSignLoanModule.provideNavigationManager(logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
