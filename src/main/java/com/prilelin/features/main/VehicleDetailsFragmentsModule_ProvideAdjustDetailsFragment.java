/*
 * Declares, for dagger.android, an AndroidInjector subcomponent for AdjustDetailsFragment and an
 * abstract method that exposes its Builder as an AndroidInjector.Factory. The private constructor
 * keeps the class from being instantiated.
 */
package com.prilelin.features.main;

import com.prilelin.features.posting.AdjustDetailsFragment;

import dagger.android.AndroidInjector;

public abstract class VehicleDetailsFragmentsModule_ProvideAdjustDetailsFragment {
  private VehicleDetailsFragmentsModule_ProvideAdjustDetailsFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(AdjustDetailsFragmentSubcomponent.Builder builder);

  public interface AdjustDetailsFragmentSubcomponent extends AndroidInjector<AdjustDetailsFragment> {
    abstract class Builder extends AndroidInjector.Builder<AdjustDetailsFragment> {}
  }
}
