/*
 * Dagger factory for the SnapViewModel. Each get() fetches a VehicleApi and a PlateReader and asks
 * SnapModule to build a new DefaultSnapViewModel with the module's initial state and fixed image
 * file.
 */
package com.prilelin.blinkersnap.activity;

import com.prilelin.api.apis.VehicleApi;
import com.prilelin.licenseplatedetector.detector.PlateReader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SnapViewModelFactory implements Factory<SnapViewModel> {
  private final SnapModule module;

  private final Provider<VehicleApi> vehicleApiProvider;

  private final Provider<PlateReader> plateReaderProvider;

  public SnapViewModelFactory(SnapModule module, Provider<VehicleApi> vehicleApiProvider, Provider<PlateReader> plateReaderProvider) {
    this.module = module;
    this.vehicleApiProvider = vehicleApiProvider;
    this.plateReaderProvider = plateReaderProvider;
  }

  @Override
  public SnapViewModel get() {
    // The VehicleApi provider is called before the PlateReader provider, so anything either
    // provider builds is created in that order on each get().
    return Preconditions.checkNotNull(module.provideSnapViewModel(vehicleApiProvider.get(), plateReaderProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static SnapViewModelFactory create(SnapModule module, Provider<VehicleApi> vehicleApiProvider, Provider<PlateReader> plateReaderProvider) {
    return new SnapViewModelFactory(module, vehicleApiProvider, plateReaderProvider);
  }
}
