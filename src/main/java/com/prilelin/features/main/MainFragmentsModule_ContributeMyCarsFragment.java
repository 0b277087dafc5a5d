/*
 * Injector binding for GarageFragment: its subcomponent and builder, named for MyCars, are bound
 * as the AndroidInjector factory for that fragment type.
 */
package com.prilelin.features.main;

import com.prilelin.mycars.view.GarageFragment;

import dagger.android.AndroidInjector;

public abstract class MainFragmentsModule_ContributeMyCarsFragment {
  private MainFragmentsModule_ContributeMyCarsFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(MyCarsFragmentSubcomponent.Builder builder);

  public interface MyCarsFragmentSubcomponent extends AndroidInjector<GarageFragment> {
    abstract class Builder extends AndroidInjector.Builder<GarageFragment> {
    }
  }
}
