/*
 * Dagger factory for PrequalApplicantReviewViewModelImpl, which takes the review use case, an
 * analytics tracker, an MVI logger and the current PrequalMode. It keeps one provider per
 * dependency and resolves them only when an instance is asked for.
 */
package com.prilelin.features.prequal.review.presentation;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.features.prequal.PrequalMode;
import com.prilelin.features.prequal.review.domain.PrequalApplicantReviewUseCase;
import com.prilelin.mvi.base.MviLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrequalApplicantReviewViewModelImpl_Factory implements Factory<PrequalApplicantReviewViewModelImpl> {
  private final Provider<PrequalApplicantReviewUseCase> useCaseProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<MviLogger> loggerProvider;

  private final Provider<PrequalMode> modeProvider;

  public PrequalApplicantReviewViewModelImpl_Factory(
      Provider<PrequalApplicantReviewUseCase> useCaseProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<MviLogger> loggerProvider,
      Provider<PrequalMode> modeProvider) {
    this.useCaseProvider = useCaseProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.loggerProvider = loggerProvider;
    this.modeProvider = modeProvider;
  }

  @Override
  public PrequalApplicantReviewViewModelImpl get() {
    // Each call resolves all four providers in constructor order (use case, tracker, logger, mode)
    // and builds a new view model; whether the providers return shared objects is up to them.
    return newPrequalApplicantReviewViewModelImpl(useCaseProvider.get(), analyticsHubProvider.get(), loggerProvider.get(), modeProvider.get());
  }

  /**
   * Static entry point that only wraps the four providers; nothing is resolved until get runs.
   */
  public static PrequalApplicantReviewViewModelImpl_Factory create(
      Provider<PrequalApplicantReviewUseCase> useCaseProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<MviLogger> loggerProvider,
      Provider<PrequalMode> modeProvider) {
    return new PrequalApplicantReviewViewModelImpl_Factory(useCaseProvider, analyticsHubProvider, loggerProvider, modeProvider);
  }

  /**
   * Bypasses the providers so a caller holding already built dependencies can pass them straight
   * to the constructor.
   */
  public static PrequalApplicantReviewViewModelImpl newPrequalApplicantReviewViewModelImpl(
      PrequalApplicantReviewUseCase useCase,
      AnalyticsTracker analyticsHub,
      MviLogger logger,
      PrequalMode mode) {
    return new PrequalApplicantReviewViewModelImpl(useCase, analyticsHub, logger, mode);
  }
}
