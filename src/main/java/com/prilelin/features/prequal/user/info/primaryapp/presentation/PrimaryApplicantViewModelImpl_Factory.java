/*
 * Builds PrimaryApplicantViewModelImpl instances for Dagger from a use case provider and a logger
 * provider. Each get call asks both providers for a value and passes them, use case first, to the
 * view model constructor.
 */
package com.prilelin.features.prequal.user.info.primaryapp.presentation;

import com.prilelin.features.prequal.user.info.primaryapp.domain.PrimaryApplicantFormUseCase;
import com.prilelin.mvi.base.MviLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrimaryApplicantViewModelImpl_Factory
    implements Factory<PrimaryApplicantViewModelImpl> {
  private final Provider<PrimaryApplicantFormUseCase> useCaseProvider;
  private final Provider<MviLogger> loggerProvider;

  public PrimaryApplicantViewModelImpl_Factory(
      Provider<PrimaryApplicantFormUseCase> useCaseProvider,
      Provider<MviLogger> loggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public PrimaryApplicantViewModelImpl get() {
    // A new view model is constructed on every call, so nothing here keeps or reuses an earlier
    // instance.
    return new PrimaryApplicantViewModelImpl(useCaseProvider.get(), loggerProvider.get());
  }

  /**
   * Wraps the two providers without resolving them; nothing is fetched until get is called.
   */
  public static PrimaryApplicantViewModelImpl_Factory create(
      Provider<PrimaryApplicantFormUseCase> useCaseProvider,
      Provider<MviLogger> loggerProvider) {
    return new PrimaryApplicantViewModelImpl_Factory(useCaseProvider, loggerProvider);
  }

  /**
   * Skips the providers and builds a view model directly from values already in hand.
   */
  public static PrimaryApplicantViewModelImpl newPrimaryApplicantViewModelImpl(
      PrimaryApplicantFormUseCase useCase, MviLogger logger) {
    return new PrimaryApplicantViewModelImpl(useCase, logger);
  }
}
