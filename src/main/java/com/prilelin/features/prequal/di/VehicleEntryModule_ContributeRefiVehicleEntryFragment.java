/*
 * Declares the injector types for RefiVehicleEntryFragment: a subcomponent interface extending
 * AndroidInjector with an abstract Builder, plus an abstract method exposing that Builder as the
 * fragment's AndroidInjector.Factory. The private constructor prevents instances.
 */
package com.prilelin.features.prequal.di;

import com.prilelin.features.prequal.vehicle.entry.ui.RefiVehicleEntryFragment;

import dagger.android.AndroidInjector;

public abstract class VehicleEntryModule_ContributeRefiVehicleEntryFragment {
  private VehicleEntryModule_ContributeRefiVehicleEntryFragment() {}

  /**
   * Accepts the Builder as the factory, which works because AndroidInjector.Builder implements
   * AndroidInjector.Factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RefiVehicleEntryFragmentSubcomponent.Builder builder);

  public interface RefiVehicleEntryFragmentSubcomponent
      extends AndroidInjector<RefiVehicleEntryFragment> {
    abstract class Builder extends AndroidInjector.Builder<RefiVehicleEntryFragment> {}
  }
}
