package com.prilelin.features.main;

import com.prilelin.features.vehicle.VehicleDetailsActivity;

import dagger.android.AndroidInjector;

/**
 * The subcomponent of ActivityModule.provideVehicleDetailsActivity(): its builder is the activity's injector factory.
 */
public abstract class ActivityModule_ProvideVehicleDetailsActivity {
  private ActivityModule_ProvideVehicleDetailsActivity() {}

  public interface VehicleDetailsActivitySubcomponent extends AndroidInjector<VehicleDetailsActivity> {
    abstract class Builder extends AndroidInjector.Builder<VehicleDetailsActivity> {}
  }
}
