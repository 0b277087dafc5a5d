/*
 * Nests the AndroidInjector subcomponent type for ProofOfIncomeActivity inside an abstract holder
 * whose private constructor blocks any instance.
 */
package com.prilelin.features.main;

import com.prilelin.features.todos.details.income.ProofOfIncomeActivity;

import dagger.android.AndroidInjector;

public abstract class ActivityModule_ProvideProofOfIncomeActivity {
  private ActivityModule_ProvideProofOfIncomeActivity() {}

  public interface ProofOfIncomeActivitySubcomponent extends AndroidInjector<ProofOfIncomeActivity> {
    /**
     * Inherits AndroidInjector.Builder's methods unchanged.
     */
    abstract class Builder extends AndroidInjector.Builder<ProofOfIncomeActivity> {}
  }
}
