/*
 * Dagger factory that produces the pre-auth use case from one provider of the account overview
 * navigator. Each get() resolves the navigator and calls PreAuthModule.providePreAuthUseCase
 * through the static proxy, which rejects a null result. No caching happens here; any reuse
 * implied by the module's scope annotation is left to whatever wraps this factory.
 */
package com.prilelin.features.inbox2.di;

import com.prilelin.features.account.overview.presentation.AccountOverviewNavigator;
import com.prilelin.features.inbox2.data.PreAuthRequest;
import com.prilelin.features.inbox2.data.PreAuthResponse;
import com.prilelin.mvi.base.ViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PreAuthModule_ProvidePreAuthUseCaseFactory implements Factory<ViewModel<PreAuthResponse, PreAuthRequest>> {
  private final javax.inject.Provider<AccountOverviewNavigator> accountOverviewNavigatorProvider;

  public PreAuthModule_ProvidePreAuthUseCaseFactory(
      javax.inject.Provider<AccountOverviewNavigator> accountOverviewNavigatorProvider) {
    // Only stores the provider; the navigator is not resolved until get() runs.
    this.accountOverviewNavigatorProvider = accountOverviewNavigatorProvider;
  }

  @Override
  public ViewModel<PreAuthResponse, PreAuthRequest> get() {
    // Asks the provider for the navigator on every call and builds the use case from it.
    return proxyProvidePreAuthUseCase(accountOverviewNavigatorProvider.get());
  }

  public static PreAuthModule_ProvidePreAuthUseCaseFactory create(
      javax.inject.Provider<AccountOverviewNavigator> accountOverviewNavigatorProvider) {
    return new PreAuthModule_ProvidePreAuthUseCaseFactory(accountOverviewNavigatorProvider);
  }

  public static ViewModel<PreAuthResponse, PreAuthRequest> proxyProvidePreAuthUseCase(
      AccountOverviewNavigator accountOverviewNavigator) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(PreAuthModule.providePreAuthUseCase(accountOverviewNavigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
