/*
 * Adapts the module's vehicle method to Dagger's Factory interface. Each get() takes the current
 * activity from its Provider and asks the module for that activity's vehicle. The static proxy
 * also rejects a null result, so nothing served through this factory is ever a null vehicle.
 */
package com.prilelin.features.vehicle.mileage;

import com.prilelin.api.models.Vehicle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfirmMileageModule_ProvideConfirmMileageVehicleFactory implements Factory<Vehicle> {
  private final Provider<ConfirmVehicleMileageActivity> confirmVehicleMileageActivityProvider;

  public ConfirmMileageModule_ProvideConfirmMileageVehicleFactory(
      Provider<ConfirmVehicleMileageActivity> confirmVehicleMileageActivityProvider) {
    this.confirmVehicleMileageActivityProvider = confirmVehicleMileageActivityProvider;
  }

  @Override
  public Vehicle get() {
    // Nothing is cached, so every call fetches the activity again and re-reads its vehicle.
    return proxyProvideConfirmMileageVehicle(confirmVehicleMileageActivityProvider.get());
  }

  public static ConfirmMileageModule_ProvideConfirmMileageVehicleFactory create(
      Provider<ConfirmVehicleMileageActivity> confirmVehicleMileageActivityProvider) {
    return new ConfirmMileageModule_ProvideConfirmMileageVehicleFactory(confirmVehicleMileageActivityProvider);
  }

  public static Vehicle proxyProvideConfirmMileageVehicle(
      ConfirmVehicleMileageActivity confirmVehicleMileageActivity) {
    return Preconditions.checkNotNull(ConfirmMileageModule.provideConfirmMileageVehicle(confirmVehicleMileageActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
