/*
 * Builds the refinance vehicle details view model from three providers: a view model typed on
 * result and request, an analytics tracker and a logger. Each get call pulls a fresh value from
 * every provider and constructs a new view model; create wraps providers, while the static builder
 * takes values already obtained.
 */
package com.prilelin.features.prequal.vehicle.info.presentation;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.features.prequal.vehicle.info.data.RefiVehicleDetailsRequest;
import com.prilelin.features.prequal.vehicle.info.data.RefiVehicleDetailsResult;
import com.prilelin.mvi.base.MviLogger;
import com.prilelin.mvi.base.ViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefiVehicleDetailsViewModelImpl_Factory implements Factory<RefiVehicleDetailsViewModelImpl> {
  /**
   * This supplies a view model over result and request types, which becomes the first constructor
   * argument of the built view model.
   */
  private final Provider<ViewModel<RefiVehicleDetailsResult, RefiVehicleDetailsRequest>> useCaseProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<MviLogger> loggerProvider;

  public RefiVehicleDetailsViewModelImpl_Factory(
      Provider<ViewModel<RefiVehicleDetailsResult, RefiVehicleDetailsRequest>> useCaseProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<MviLogger> loggerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RefiVehicleDetailsViewModelImpl get() {
    // Argument order must match the view model constructor: use case, then analytics tracker, then
    // logger.
    return new RefiVehicleDetailsViewModelImpl(useCaseProvider.get(), analyticsHubProvider.get(), loggerProvider.get());
  }

  public static RefiVehicleDetailsViewModelImpl_Factory create(
      Provider<ViewModel<RefiVehicleDetailsResult, RefiVehicleDetailsRequest>> useCaseProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<MviLogger> loggerProvider) {
    return new RefiVehicleDetailsViewModelImpl_Factory(useCaseProvider, analyticsHubProvider, loggerProvider);
  }

  /**
   * Bypasses providers entirely; nothing is cached or reused.
   */
  public static RefiVehicleDetailsViewModelImpl newRefiVehicleDetailsViewModelImpl(
      ViewModel<RefiVehicleDetailsResult, RefiVehicleDetailsRequest> useCase,
      AnalyticsTracker analyticsHub,
      MviLogger logger) {
    return new RefiVehicleDetailsViewModelImpl(useCase, analyticsHub, logger);
  }
}
