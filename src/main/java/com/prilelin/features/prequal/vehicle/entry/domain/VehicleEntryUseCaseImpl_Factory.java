/*
 * This Dagger factory builds VehicleEntryUseCaseImpl from three providers: a vehicle repository, a
 * validator and the entry flow. Each get call asks every provider for a value and constructs a new
 * use case. Whether those dependencies are shared between use cases therefore depends on how the
 * providers are scoped. The static create method wraps providers for the object graph. The static
 * new method builds straight from instances that are already made.
 */
package com.prilelin.features.prequal.vehicle.entry.domain;

import com.prilelin.features.prequal.data.api.RefiVehicleRepo;
import com.prilelin.features.prequal.vehicle.entry.navigation.VehicleEntryFlow;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleEntryUseCaseImpl_Factory implements Factory<VehicleEntryUseCaseImpl> {
    /**
     * Providers are stored unresolved and are only asked for values inside get.
     */
    private final Provider<RefiVehicleRepo> vehicleRepoProvider;
    private final Provider<VehicleEntryValidator> validatorProvider;
    private final Provider<VehicleEntryFlow> vehicleEntryFlowProvider;

    public VehicleEntryUseCaseImpl_Factory(Provider<RefiVehicleRepo> vehicleRepoProvider, Provider<VehicleEntryValidator> validatorProvider, Provider<VehicleEntryFlow> vehicleEntryFlowProvider) {
        this.vehicleRepoProvider = vehicleRepoProvider;
        this.validatorProvider = validatorProvider;
        this.vehicleEntryFlowProvider = vehicleEntryFlowProvider;
    }

    @Override
    public VehicleEntryUseCaseImpl get() {
        // The arguments must follow the constructor's order: repository, then validator, then
        // flow.
        return new VehicleEntryUseCaseImpl(vehicleRepoProvider.get(), validatorProvider.get(), vehicleEntryFlowProvider.get());
    }

    public static VehicleEntryUseCaseImpl_Factory create(Provider<RefiVehicleRepo> vehicleRepoProvider, Provider<VehicleEntryValidator> validatorProvider, Provider<VehicleEntryFlow> vehicleEntryFlowProvider) {
        return new VehicleEntryUseCaseImpl_Factory(vehicleRepoProvider, validatorProvider, vehicleEntryFlowProvider);
    }

    public static VehicleEntryUseCaseImpl newVehicleEntryUseCaseImpl(RefiVehicleRepo vehicleRepo, VehicleEntryValidator validator, VehicleEntryFlow vehicleEntryFlow) {
        return new VehicleEntryUseCaseImpl(vehicleRepo, validator, vehicleEntryFlow);
    }
}
