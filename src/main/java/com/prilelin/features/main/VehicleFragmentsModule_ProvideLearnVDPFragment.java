/*
 * Declares, for dagger.android, an AndroidInjector subcomponent for LearnVDPFragment and an
 * abstract method that exposes its Builder as an AndroidInjector.Factory. The private constructor
 * prevents instances.
 */
package com.prilelin.features.main;

import com.prilelin.features.vehicle.LearnVDPFragment;

import dagger.android.AndroidInjector;

public abstract class VehicleFragmentsModule_ProvideLearnVDPFragment {
  private VehicleFragmentsModule_ProvideLearnVDPFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(LearnVDPFragmentSubcomponent.Builder builder);

  public interface LearnVDPFragmentSubcomponent extends AndroidInjector<LearnVDPFragment> {
    abstract class Builder extends AndroidInjector.Builder<LearnVDPFragment> {}
  }
}
