/*
 * Supplies the sign-loan view model by fetching the use case and an MviLogger from their
 * providers, then calling CoAppSignLoanModule.provideViewModel. The use case it receives is
 * whatever the use-case provider returns, so if that provider is the use-case factory, each view
 * model gets a newly built use case. The view model exposes LCEState over the content and
 * exception types and accepts CoAppSignLoanIntent. The result is checked for null before it is
 * returned.
 */
package com.prilelin.features.todos.overview;

import com.prilelin.features.prequal.user.info.models.LCEState;
import com.prilelin.features.todos.overview.data.CoAppSignLoanContent;
import com.prilelin.features.todos.overview.data.CoAppSignLoanException;
import com.prilelin.features.todos.overview.data.CoAppSignLoanIntent;
import com.prilelin.features.todos.overview.data.CoAppSignLoanRequest;
import com.prilelin.mvi.base.ViewModel;
import com.prilelin.mvi.base.MviLogger;
import com.prilelin.mvi.base.Response;
import com.prilelin.mvi.MviContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The two type parameters must match those used by CoAppSignLoanModule.provideViewModel, or the
 * delegation in proxyProvideViewModel would not compile.
 */
public final class CoAppSignLoanModule_ProvideViewModelFactory implements Factory<MviContract.MviViewModel<CoAppSignLoanIntent, LCEState<CoAppSignLoanContent, CoAppSignLoanException>>> {
  private final Provider<ViewModel<Response<CoAppSignLoanContent, CoAppSignLoanException>, CoAppSignLoanRequest>> useCaseProvider;

  private final Provider<MviLogger> loggerProvider;

  public CoAppSignLoanModule_ProvideViewModelFactory(
      Provider<ViewModel<Response<CoAppSignLoanContent, CoAppSignLoanException>, CoAppSignLoanRequest>> useCaseProvider,
      Provider<MviLogger> loggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public MviContract.MviViewModel<CoAppSignLoanIntent, LCEState<CoAppSignLoanContent, CoAppSignLoanException>> get() {
    // The use case is resolved before the logger, so a failure while building the use case happens
    // before any logger is requested.
    return proxyProvideViewModel(useCaseProvider.get(), loggerProvider.get());
  }

  public static CoAppSignLoanModule_ProvideViewModelFactory create(
      Provider<ViewModel<Response<CoAppSignLoanContent, CoAppSignLoanException>, CoAppSignLoanRequest>> useCaseProvider,
      Provider<MviLogger> loggerProvider) {
    return new CoAppSignLoanModule_ProvideViewModelFactory(useCaseProvider, loggerProvider);
  }

  public static MviContract.MviViewModel<CoAppSignLoanIntent, LCEState<CoAppSignLoanContent, CoAppSignLoanException>> proxyProvideViewModel(
      ViewModel<Response<CoAppSignLoanContent, CoAppSignLoanException>, CoAppSignLoanRequest> useCase,
      MviLogger logger) {
    // A null view model from the presentation object fails here with NullPointerException and the
    // message shown, rather than reaching the screen.
    return Preconditions.checkNotNull(CoAppSignLoanModule.provideViewModel(useCase, logger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
