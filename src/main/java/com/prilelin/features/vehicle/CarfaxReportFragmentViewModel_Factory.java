/*
 * Creates CarfaxReportFragmentViewModel instances for injection, each built on a repository taken
 * from the provider.
 */
package com.prilelin.features.vehicle;

import com.prilelin.repos.vehicle.VehicleRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarfaxReportFragmentViewModel_Factory implements Factory<CarfaxReportFragmentViewModel> {
  private final Provider<VehicleRepository> carfaxRepoProvider;

  public CarfaxReportFragmentViewModel_Factory(Provider<VehicleRepository> carfaxRepoProvider) {
    this.carfaxRepoProvider = carfaxRepoProvider;
  }

  @Override
  public CarfaxReportFragmentViewModel get() {
    return new CarfaxReportFragmentViewModel(carfaxRepoProvider.get());
  }

  public static CarfaxReportFragmentViewModel_Factory create(
      Provider<VehicleRepository> carfaxRepoProvider) {
    return new CarfaxReportFragmentViewModel_Factory(carfaxRepoProvider);
  }

  /**
   * Constructs the view model directly from an existing repository, with no provider involved.
   */
  public static CarfaxReportFragmentViewModel newCarfaxReportFragmentViewModel(
      VehicleRepository carfaxRepo) {
    return new CarfaxReportFragmentViewModel(carfaxRepo);
  }
}
