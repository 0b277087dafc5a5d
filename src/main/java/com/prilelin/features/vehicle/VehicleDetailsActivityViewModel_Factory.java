/*
 * Builds VehicleDetailsActivityViewModel instances for Dagger. Each get() call asks the provider
 * for a VehicleRepo and passes it to the constructor.
 */
package com.prilelin.features.vehicle;

import com.prilelin.repos.vehicle2.VehicleRepo;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VehicleDetailsActivityViewModel_Factory implements Factory<VehicleDetailsActivityViewModel> {
  private final Provider<VehicleRepo> vehicleRepoProvider;

  public VehicleDetailsActivityViewModel_Factory(Provider<VehicleRepo> vehicleRepoProvider) {
    this.vehicleRepoProvider = vehicleRepoProvider;
  }

  @Override
  public VehicleDetailsActivityViewModel get() {
    return new VehicleDetailsActivityViewModel(vehicleRepoProvider.get());
  }

  /**
   * Wraps a provider so a component can hold one factory and call get() as needed.
   */
  public static VehicleDetailsActivityViewModel_Factory create(
      Provider<VehicleRepo> vehicleRepoProvider) {
    return new VehicleDetailsActivityViewModel_Factory(vehicleRepoProvider);
  }

  /**
   * Builds directly from an already obtained repo, without going through a provider.
   */
  public static VehicleDetailsActivityViewModel newVehicleDetailsActivityViewModel(
      VehicleRepo vehicleRepo) {
    return new VehicleDetailsActivityViewModel(vehicleRepo);
  }
}
