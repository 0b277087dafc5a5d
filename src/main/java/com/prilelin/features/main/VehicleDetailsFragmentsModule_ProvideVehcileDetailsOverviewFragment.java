/*
 * Declares, for dagger.android, an AndroidInjector subcomponent for VehicleDetailsOverviewFragment
 * and an abstract method that exposes that subcomponent's Builder as an AndroidInjector.Factory.
 * The private constructor keeps the class from being instantiated.
 */
package com.prilelin.features.main;

import com.prilelin.features.vehicle.VehicleDetailsOverviewFragment;

import dagger.android.AndroidInjector;

public abstract class VehicleDetailsFragmentsModule_ProvideVehcileDetailsOverviewFragment {
  private VehicleDetailsFragmentsModule_ProvideVehcileDetailsOverviewFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VehicleDetailsOverviewFragmentSubcomponent.Builder builder);

  public interface VehicleDetailsOverviewFragmentSubcomponent extends AndroidInjector<VehicleDetailsOverviewFragment> {
    abstract class Builder extends AndroidInjector.Builder<VehicleDetailsOverviewFragment> {}
  }
}
