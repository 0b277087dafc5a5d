/*
 * Declares, for dagger.android, an AndroidInjector subcomponent for VehicleDetailsFragment with an
 * abstract method that exposes its Builder as an AndroidInjector.Factory. The private constructor
 * prevents instances.
 */
package com.prilelin.features.main;

import com.prilelin.features.vehicle.VehicleDetailsFragment;

import dagger.android.AndroidInjector;

public abstract class VehicleDetailsFragmentsModule_ProvideVehicleDetailsFragment {
  private VehicleDetailsFragmentsModule_ProvideVehicleDetailsFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VehicleDetailsFragmentSubcomponent.Builder builder);

  public interface VehicleDetailsFragmentSubcomponent extends AndroidInjector<VehicleDetailsFragment> {
    abstract class Builder extends AndroidInjector.Builder<VehicleDetailsFragment> {}
  }
}
