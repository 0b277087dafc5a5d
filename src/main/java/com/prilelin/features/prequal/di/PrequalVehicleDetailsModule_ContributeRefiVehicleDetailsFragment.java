/*
 * Groups the injector types for RefiVehicleDetailsFragment: a subcomponent interface extending
 * AndroidInjector, with its abstract Builder, and an abstract method exposing that Builder as an
 * AndroidInjector.Factory. The private constructor keeps the class from being instantiated.
 */
package com.prilelin.features.prequal.di;

import com.prilelin.features.prequal.vehicle.info.ui.RefiVehicleDetailsFragment;

import dagger.android.AndroidInjector;

public abstract class PrequalVehicleDetailsModule_ContributeRefiVehicleDetailsFragment {
  private PrequalVehicleDetailsModule_ContributeRefiVehicleDetailsFragment() {}

  /**
   * The Builder is accepted as the fragment's injector factory, since AndroidInjector.Builder
   * implements AndroidInjector.Factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      RefiVehicleDetailsFragmentSubcomponent.Builder builder);

  public interface RefiVehicleDetailsFragmentSubcomponent
      extends AndroidInjector<RefiVehicleDetailsFragment> {
    abstract class Builder extends AndroidInjector.Builder<RefiVehicleDetailsFragment> {}
  }
}
