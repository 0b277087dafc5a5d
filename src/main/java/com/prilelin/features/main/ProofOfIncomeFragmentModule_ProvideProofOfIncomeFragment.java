/*
 * Declares the subcomponent that injects members into a ProofOfIncomeFragment and pairs its
 * Builder with the factory type.
 */
package com.prilelin.features.main;

import com.prilelin.features.todos.details.income.ProofOfIncomeFragment;

import dagger.android.AndroidInjector;

public abstract class ProofOfIncomeFragmentModule_ProvideProofOfIncomeFragment {
  private ProofOfIncomeFragmentModule_ProvideProofOfIncomeFragment() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ProofOfIncomeFragmentSubcomponent.Builder builder);

  public interface ProofOfIncomeFragmentSubcomponent extends AndroidInjector<ProofOfIncomeFragment> {
    /**
     * Calling create(fragment) on this Builder seeds the fragment and then builds the
     * subcomponent.
     */
    abstract class Builder extends AndroidInjector.Builder<ProofOfIncomeFragment> {}
  }
}
