/*
 * Declares the AndroidInjector subcomponent for ManualLoanInputFragment and exposes its Builder as
 * the factory that creates it.
 */
package com.prilelin.features.main;

import com.prilelin.features.refi.loan.input.ManualLoanInputFragment;

import dagger.android.AndroidInjector;

public abstract class RefiLoanActivityFragmentsModule_ProvideManualLoanInputFragment {
  private RefiLoanActivityFragmentsModule_ProvideManualLoanInputFragment() {}

  /**
   * Abstract with no body; the Builder qualifies as a factory because AndroidInjector.Builder
   * implements AndroidInjector.Factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ManualLoanInputFragmentSubcomponent.Builder builder);

  public interface ManualLoanInputFragmentSubcomponent extends AndroidInjector<ManualLoanInputFragment> {
    abstract class Builder extends AndroidInjector.Builder<ManualLoanInputFragment> {}
  }
}
