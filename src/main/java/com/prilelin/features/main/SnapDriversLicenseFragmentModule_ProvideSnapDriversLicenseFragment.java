/*
 * Declares, for dagger.android, an AndroidInjector subcomponent for SnapDriverLicenseFragment and
 * an abstract method that exposes that subcomponent's Builder as an AndroidInjector.Factory. The
 * private constructor keeps the class from being instantiated.
 */
package com.prilelin.features.main;

import com.prilelin.features.todos.details.license.SnapDriverLicenseFragment;

import dagger.android.AndroidInjector;

public abstract class SnapDriversLicenseFragmentModule_ProvideSnapDriversLicenseFragment {
  private SnapDriversLicenseFragmentModule_ProvideSnapDriversLicenseFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SnapDriverLicenseFragmentSubcomponent.Builder builder);

  public interface SnapDriverLicenseFragmentSubcomponent extends AndroidInjector<SnapDriverLicenseFragment> {
    abstract class Builder extends AndroidInjector.Builder<SnapDriverLicenseFragment> {}
  }
}
