/*
 * Builds the offer-authorize view model. It pulls a use case and an MviLogger from their providers
 * and hands both to the module's provideOfferAuthorizeViewModel. Holding providers instead of
 * values means no use case is requested until get() is called. The static proxy performs the same
 * module call with arguments the caller already has, and it turns a null result into a
 * NullPointerException carrying the non-null message.
 */
package com.prilelin.features.todos.details.offerauthorize.di;

import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeRequest;
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeResponse;
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeUseCase;
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewIntent;
import com.prilelin.features.todos.details.offerauthorize.presentation.OfferAuthorizeViewState;
import com.prilelin.mvi.base.MviLogger;
import com.prilelin.mvi.base.UseCaseViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferAuthorizeModule_ProvideOfferAuthorizeViewModelFactory implements Factory<UseCaseViewModel<OfferAuthorizeViewIntent, OfferAuthorizeViewState, OfferAuthorizeResponse, OfferAuthorizeRequest>> {
  private final OfferAuthorizeModule module;

  /**
   * Queried on every get(), so whether view models share one use case depends on how this provider
   * is scoped.
   */
  private final Provider<OfferAuthorizeUseCase> usecaseProvider;

  private final Provider<MviLogger> loggerProvider;

  public OfferAuthorizeModule_ProvideOfferAuthorizeViewModelFactory(OfferAuthorizeModule module,
      Provider<OfferAuthorizeUseCase> usecaseProvider, Provider<MviLogger> loggerProvider) {
    this.module = module;
    this.usecaseProvider = usecaseProvider;
    this.loggerProvider = loggerProvider;
  }

  /**
   * The use case is resolved before the logger, matching the parameter order of the module method.
   */
  @Override
  public UseCaseViewModel<OfferAuthorizeViewIntent, OfferAuthorizeViewState, OfferAuthorizeResponse, OfferAuthorizeRequest> get(
      ) {
    return proxyProvideOfferAuthorizeViewModel(module, usecaseProvider.get(), loggerProvider.get());
  }

  public static OfferAuthorizeModule_ProvideOfferAuthorizeViewModelFactory create(
      OfferAuthorizeModule module, Provider<OfferAuthorizeUseCase> usecaseProvider,
      Provider<MviLogger> loggerProvider) {
    return new OfferAuthorizeModule_ProvideOfferAuthorizeViewModelFactory(module, usecaseProvider, loggerProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds the module and both arguments.
   */
  public static UseCaseViewModel<OfferAuthorizeViewIntent, OfferAuthorizeViewState, OfferAuthorizeResponse, OfferAuthorizeRequest> proxyProvideOfferAuthorizeViewModel(
      OfferAuthorizeModule instance, OfferAuthorizeUseCase usecase, MviLogger logger) {
    return Preconditions.checkNotNull(
        instance.provideOfferAuthorizeViewModel(usecase, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
