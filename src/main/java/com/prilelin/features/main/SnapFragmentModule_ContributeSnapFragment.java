/*
 * Declares, for dagger.android, an AndroidInjector subcomponent for SnapFragment with an abstract
 * method that exposes its Builder as an AndroidInjector.Factory. The private constructor prevents
 * instances.
 */
package com.prilelin.features.main;

import com.prilelin.blinkersnap.activity.SnapFragment;

import dagger.android.AndroidInjector;

public abstract class SnapFragmentModule_ContributeSnapFragment {
  private SnapFragmentModule_ContributeSnapFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SnapFragmentSubcomponent.Builder builder);

  public interface SnapFragmentSubcomponent extends AndroidInjector<SnapFragment> {
    abstract class Builder extends AndroidInjector.Builder<SnapFragment> {}
  }
}
