/*
 * Declares the AndroidInjector subcomponent that fills the injected members of a
 * VerifyLoanDetailsFragment, with its Builder doubling as the factory.
 */
package com.prilelin.features.main;

import com.prilelin.features.refi.loan.verify.VerifyLoanDetailsFragment;

import dagger.android.AndroidInjector;

public abstract class RefiLoanActivityFragmentsModule_ProvideVerifyLoanDetailsFramgnet {
  /**
   * The private constructor means nothing outside can instantiate this holder.
   */
  private RefiLoanActivityFragmentsModule_ProvideVerifyLoanDetailsFramgnet() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(VerifyLoanDetailsFragmentSubcomponent.Builder builder);

  public interface VerifyLoanDetailsFragmentSubcomponent extends AndroidInjector<VerifyLoanDetailsFragment> {
    abstract class Builder extends AndroidInjector.Builder<VerifyLoanDetailsFragment> {}
  }
}
