/*
 * Builds RefiVehicleEntryViewModelImpl objects for Dagger from three providers: one for the
 * vehicle entry use case, one for the analytics tracker and one for the logger. Each get call
 * queries the providers anew and constructs a fresh view model. The static
 * newRefiVehicleEntryViewModelImpl builds one directly from values the caller already holds, with
 * no providers involved.
 */
package com.prilelin.features.prequal.vehicle.entry.presentation;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.features.prequal.vehicle.entry.domain.VehicleEntryUseCase;
import com.prilelin.mvi.base.MviLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefiVehicleEntryViewModelImpl_Factory implements Factory<RefiVehicleEntryViewModelImpl> {
   private final Provider<VehicleEntryUseCase> useCaseProvider;
   private final Provider<AnalyticsTracker> analyticsHubProvider;
   private final Provider<MviLogger> loggerProvider;

   public RefiVehicleEntryViewModelImpl_Factory(
      Provider<VehicleEntryUseCase> useCaseProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<MviLogger> loggerProvider
   ) {
      this.useCaseProvider = useCaseProvider;
      this.analyticsHubProvider = analyticsHubProvider;
      this.loggerProvider = loggerProvider;
   }

   @Override
   public RefiVehicleEntryViewModelImpl get() {
      return new RefiVehicleEntryViewModelImpl(
         (VehicleEntryUseCase)this.useCaseProvider.get(),
         (AnalyticsTracker)this.analyticsHubProvider.get(),
         (MviLogger)this.loggerProvider.get()
      );
   }

   /**
    * Wraps the providers without querying any of them.
    */
   public static RefiVehicleEntryViewModelImpl_Factory create(
      Provider<VehicleEntryUseCase> useCaseProvider, Provider<AnalyticsTracker> analyticsHubProvider, Provider<MviLogger> loggerProvider
   ) {
      return new RefiVehicleEntryViewModelImpl_Factory(useCaseProvider, analyticsHubProvider, loggerProvider);
   }

   /**
    * Skips the providers and constructs the view model straight from the given values.
    */
   public static RefiVehicleEntryViewModelImpl newRefiVehicleEntryViewModelImpl(
      VehicleEntryUseCase useCase, AnalyticsTracker analyticsHub, MviLogger logger
   ) {
      return new RefiVehicleEntryViewModelImpl(useCase, analyticsHub, logger);
   }
}
