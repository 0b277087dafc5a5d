/*
 * Declares, for dagger.android, an AndroidInjector subcomponent for SupportFragment with an
 * abstract method that exposes its Builder as an AndroidInjector.Factory. The private constructor
 * prevents instances.
 */
package com.prilelin.features.main;

import com.prilelin.features.support.SupportFragment;

import dagger.android.AndroidInjector;

public abstract class SupportFragmentsModule_ProvideSupportFragment {
  private SupportFragmentsModule_ProvideSupportFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SupportFragmentSubcomponent.Builder builder);

  public interface SupportFragmentSubcomponent extends AndroidInjector<SupportFragment> {
    abstract class Builder extends AndroidInjector.Builder<SupportFragment> {}
  }
}
