/*
 * Declares, for dagger.android, an AndroidInjector subcomponent for SupportDialogFragment and an
 * abstract method that exposes its Builder as an AndroidInjector.Factory. The private constructor
 * keeps the class from being instantiated.
 */
package com.prilelin.features.main;

import com.prilelin.features.support.SupportDialogFragment;

import dagger.android.AndroidInjector;

public abstract class SupportDialogFragmentModule_ContributeSupportDialogFragment {
  private SupportDialogFragmentModule_ContributeSupportDialogFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SupportDialogFragmentSubcomponent.Builder builder);

  public interface SupportDialogFragmentSubcomponent extends AndroidInjector<SupportDialogFragment> {
    abstract class Builder extends AndroidInjector.Builder<SupportDialogFragment> {}
  }
}
