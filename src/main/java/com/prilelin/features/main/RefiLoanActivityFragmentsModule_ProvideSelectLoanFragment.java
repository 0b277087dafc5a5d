/*
 * Subcomponent declaration for injecting SelectLoanFragment members, with its Builder mapped to an
 * injector factory.
 */
package com.prilelin.features.main;

import com.prilelin.features.refi.loan.select.SelectLoanFragment;

import dagger.android.AndroidInjector;

public abstract class RefiLoanActivityFragmentsModule_ProvideSelectLoanFragment {
  private RefiLoanActivityFragmentsModule_ProvideSelectLoanFragment() {}

  /**
   * Maps the subcomponent's Builder to a wildcard AndroidInjector.Factory; create(fragment) on it
   * seeds the fragment and then builds.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(SelectLoanFragmentSubcomponent.Builder builder);

  public interface SelectLoanFragmentSubcomponent extends AndroidInjector<SelectLoanFragment> {
    abstract class Builder extends AndroidInjector.Builder<SelectLoanFragment> {}
  }
}
