/*
 * Builds RefiVehicleDetailsUseCaseImpl instances for Dagger from three providers: the vehicle
 * repository, the details validator and the vehicle details flow. The providers are held unchanged
 * and read only when an instance is requested. The static helpers either wrap providers in a
 * factory or build the use case from ready values.
 */
package com.prilelin.features.prequal.vehicle.info.domain;

import com.prilelin.features.prequal.data.api.RefiVehicleRepo;
import com.prilelin.features.prequal.vehicle.info.navigation.VehicleDetailsFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RefiVehicleDetailsUseCaseImpl_Factory implements Factory<RefiVehicleDetailsUseCaseImpl> {
   private final Provider<RefiVehicleRepo> vehicleRepoProvider;
   private final Provider<RefiVehicleDetailsValidator> validatorProvider;
   private final Provider<VehicleDetailsFlow> vehicleDetailsFlowProvider;

   public RefiVehicleDetailsUseCaseImpl_Factory(Provider<RefiVehicleRepo> vehicleRepoProvider, Provider<RefiVehicleDetailsValidator> validatorProvider, Provider<VehicleDetailsFlow> vehicleDetailsFlowProvider) {
      this.vehicleRepoProvider = vehicleRepoProvider;
      this.validatorProvider = validatorProvider;
      this.vehicleDetailsFlowProvider = vehicleDetailsFlowProvider;
   }

   @Override
   public RefiVehicleDetailsUseCaseImpl get() {
      // Every call creates a new use case and reads each provider once, in constructor order:
      // repository, validator, flow.
      return new RefiVehicleDetailsUseCaseImpl(this.vehicleRepoProvider.get(), this.validatorProvider.get(), this.vehicleDetailsFlowProvider.get());
   }

   public static RefiVehicleDetailsUseCaseImpl_Factory create(Provider<RefiVehicleRepo> vehicleRepoProvider, Provider<RefiVehicleDetailsValidator> validatorProvider, Provider<VehicleDetailsFlow> vehicleDetailsFlowProvider) {
      return new RefiVehicleDetailsUseCaseImpl_Factory(vehicleRepoProvider, validatorProvider, vehicleDetailsFlowProvider);
   }

   /**
    * Skips the providers entirely, for callers that already hold the three dependencies.
    */
   public static RefiVehicleDetailsUseCaseImpl newRefiVehicleDetailsUseCaseImpl(RefiVehicleRepo vehicleRepo, RefiVehicleDetailsValidator validator, VehicleDetailsFlow vehicleDetailsFlow) {
      return new RefiVehicleDetailsUseCaseImpl(vehicleRepo, validator, vehicleDetailsFlow);
   }
}
