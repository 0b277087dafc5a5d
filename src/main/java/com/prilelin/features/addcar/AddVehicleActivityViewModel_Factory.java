/*
 * Dagger factory for AddVehicleActivityViewModel, holding one Provider per constructor argument.
 * Each get call asks every provider for a value and builds a new view model, so the factory caches
 * nothing. Whether a dependency is shared depends on its provider's scope. create wraps providers,
 * and newAddVehicleActivityViewModel builds the view model directly from values.
 */
package com.prilelin.features.addcar;

import android.content.SharedPreferences;

import com.prilelin.repos.garage.GarageRepository;
import com.prilelin.repos.vehicle2.ImagePathRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddVehicleActivityViewModel_Factory implements Factory<AddVehicleActivityViewModel> {
    private final Provider<AddCarManager> addCarManagerProvider;
    private final Provider<String> environmentProvider;
    private final Provider<GarageRepository> garageRepoProvider;
    /**
     * Supplies a boxed Boolean that get unboxes, so a null value would throw a
     * NullPointerException.
     */
    private final Provider<Boolean> isCPREnabledProvider;
    private final Provider<SharedPreferences> sharedPreferencesProvider;
    private final Provider<ImagePathRepo> vehicleImageRepoProvider;

    public AddVehicleActivityViewModel_Factory(Provider<String> environmentProvider, Provider<Boolean> isCPREnabledProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<AddCarManager> addCarManagerProvider, Provider<GarageRepository> garageRepoProvider, Provider<ImagePathRepo> vehicleImageRepoProvider) {
        this.environmentProvider = environmentProvider;
        this.isCPREnabledProvider = isCPREnabledProvider;
        this.sharedPreferencesProvider = sharedPreferencesProvider;
        this.addCarManagerProvider = addCarManagerProvider;
        this.garageRepoProvider = garageRepoProvider;
        this.vehicleImageRepoProvider = vehicleImageRepoProvider;
    }

    @Override
    public AddVehicleActivityViewModel get() {
        // Arguments are pulled in the same order as the view model constructor's parameters, and
        // each cast matches its provider's declared type.
        return new AddVehicleActivityViewModel((String) this.environmentProvider.get(), ((Boolean) this.isCPREnabledProvider.get()).booleanValue(), (SharedPreferences) this.sharedPreferencesProvider.get(), (AddCarManager) this.addCarManagerProvider.get(), (GarageRepository) this.garageRepoProvider.get(), (ImagePathRepo) this.vehicleImageRepoProvider.get());
    }

    public static AddVehicleActivityViewModel_Factory create(Provider<String> environmentProvider, Provider<Boolean> isCPREnabledProvider, Provider<SharedPreferences> sharedPreferencesProvider, Provider<AddCarManager> addCarManagerProvider, Provider<GarageRepository> garageRepoProvider, Provider<ImagePathRepo> vehicleImageRepoProvider) {
        return new AddVehicleActivityViewModel_Factory(environmentProvider, isCPREnabledProvider, sharedPreferencesProvider, addCarManagerProvider, garageRepoProvider, vehicleImageRepoProvider);
    }

    /**
     * Bypasses providers entirely, for callers that already hold concrete values.
     */
    public static AddVehicleActivityViewModel newAddVehicleActivityViewModel(String environment, boolean isCPREnabled, SharedPreferences sharedPreferences, AddCarManager addCarManager, GarageRepository garageRepo, ImagePathRepo vehicleImageRepo) {
        return new AddVehicleActivityViewModel(environment, isCPREnabled, sharedPreferences, addCarManager, garageRepo, vehicleImageRepo);
    }
}
