/*
 * Supplies the offer-authorize NavigationManager on demand. On each get() it asks the logger
 * provider for a NavigationLogger and passes it to the module's provideNavigationManager. The
 * static proxy lets callers reach the module method directly and turns a null result into a
 * NullPointerException with the given message.
 */
package com.prilelin.features.todos.details.offerauthorize.di;

import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeNavCommand;
import com.prilelin.mvi.navigation.NavigationLogger;
import com.prilelin.mvi.navigation.NavigationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferAuthorizeModule_ProvideNavigationManagerFactory implements Factory<NavigationManager<OfferAuthorizeNavCommand>> {
  private final OfferAuthorizeModule module;

  private final Provider<NavigationLogger> loggerProvider;

  public OfferAuthorizeModule_ProvideNavigationManagerFactory(OfferAuthorizeModule module,
      Provider<NavigationLogger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  /**
   * Nothing is cached: each call resolves the logger again and gets a new manager from the module.
   */
  @Override
  public NavigationManager<OfferAuthorizeNavCommand> get() {
    return proxyProvideNavigationManager(module, loggerProvider.get());
  }

  /**
   * Takes the same two inputs as the constructor.
   */
  public static OfferAuthorizeModule_ProvideNavigationManagerFactory create(
      OfferAuthorizeModule module, Provider<NavigationLogger> loggerProvider) {
    return new OfferAuthorizeModule_ProvideNavigationManagerFactory(module, loggerProvider);
  }

  public static NavigationManager<OfferAuthorizeNavCommand> proxyProvideNavigationManager(
      OfferAuthorizeModule instance, NavigationLogger logger) {
    return Preconditions.checkNotNull(
        instance.provideNavigationManager(logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
