/*
 * Adapts the module's view-model method to Dagger's Factory interface. Each get() resolves the
 * vehicle, the VehicleUpdater and the VehicleManager from their three Providers, in that order. It
 * passes them to ConfirmMileageModule.provideConfirmMileageViewModel and rejects a null result.
 * Nothing is cached, so each get() builds a new view model instance.
 */
package com.prilelin.features.vehicle.mileage;

import com.prilelin.api.models.Vehicle;
import com.prilelin.domain.managers.vehicle.VehicleManager;
import com.prilelin.domain.managers.vehicle.VehicleUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmMileageModule_ProvideConfirmMileageViewModelFactory implements Factory<ConfirmMileageMVVM.ViewModel> {
  private final Provider<Vehicle> vehicleProvider;

  private final Provider<VehicleUpdater> vehicleManagerProvider;

  private final Provider<VehicleManager> vehicleActionsProvider;

  public ConfirmMileageModule_ProvideConfirmMileageViewModelFactory(
      Provider<Vehicle> vehicleProvider, Provider<VehicleUpdater> vehicleManagerProvider,
      Provider<VehicleManager> vehicleActionsProvider) {
    this.vehicleProvider = vehicleProvider;
    this.vehicleManagerProvider = vehicleManagerProvider;
    this.vehicleActionsProvider = vehicleActionsProvider;
  }

  @Override
  public ConfirmMileageMVVM.ViewModel get() {
    // The argument order must match the module method's parameters: the vehicle first, then the
    // VehicleUpdater supplied as vehicleManager, then the VehicleManager supplied as
    // vehicleActions.
    return proxyProvideConfirmMileageViewModel(vehicleProvider.get(), vehicleManagerProvider.get(), vehicleActionsProvider.get());
  }

  public static ConfirmMileageModule_ProvideConfirmMileageViewModelFactory create(
      Provider<Vehicle> vehicleProvider, Provider<VehicleUpdater> vehicleManagerProvider,
      Provider<VehicleManager> vehicleActionsProvider) {
    return new ConfirmMileageModule_ProvideConfirmMileageViewModelFactory(vehicleProvider, vehicleManagerProvider, vehicleActionsProvider);
  }

  public static ConfirmMileageMVVM.ViewModel proxyProvideConfirmMileageViewModel(Vehicle vehicle,
      VehicleUpdater vehicleManager, VehicleManager vehicleActions) {
    // If the module returns null, Preconditions.checkNotNull throws a NullPointerException
    // carrying this message.
    return Preconditions.checkNotNull(ConfirmMileageModule.provideConfirmMileageViewModel(vehicle, vehicleManager, vehicleActions), "Cannot return null from a non-@Nullable @Provides method");
  }
}
