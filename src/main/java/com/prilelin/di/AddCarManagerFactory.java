/*
 * Dagger factory that builds an AddCarManager on each get call. It pulls a garage repository and a
 * vehicle manager from its two providers, hands them to AppProvidersModule, and rejects a null
 * result.
 */
package com.prilelin.di;

import com.prilelin.domain.managers.vehicle.VehicleManager;
import com.prilelin.features.addcar.AddCarManager;
import com.prilelin.repos.garage.GarageRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddCarManagerFactory implements Factory<AddCarManager> {
    private Provider<GarageRepository> garageRepoProvider;

    private Provider<VehicleManager> vehicleActionsProvider;

    public AddCarManagerFactory(Provider<GarageRepository> garageRepoProvider, Provider<VehicleManager> vehicleActionsProvider) {
        this.garageRepoProvider = garageRepoProvider;
        this.vehicleActionsProvider = vehicleActionsProvider;
    }

    @Override
    public AddCarManager get() {
        return createAddCarManager();
    }

    public AddCarManager createAddCarManager() {
        // Nothing is cached here: each call asks both providers again and asks the module for a
        // new manager.
        return provideAddCarManager(garageRepoProvider.get(), vehicleActionsProvider.get());
    }

    public static AddCarManager provideAddCarManager(GarageRepository garageRepo, VehicleManager vehicleActions) {
        // checkNotNull throws a NullPointerException with this message if the module ever returns
        // null.
        return Preconditions.checkNotNull(
                AppProvidersModule.provideAddCarManager(garageRepo, vehicleActions),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
