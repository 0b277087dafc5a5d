/*
 * Names ProofOfIncomeFragment through a single abstract method, with no fields or logic.
 */
package com.prilelin.features.main;

import com.prilelin.features.todos.details.income.ProofOfIncomeFragment;

public abstract class ProofOfIncomeFragmentModule {

    public abstract ProofOfIncomeFragment provideProofOfIncomeFragment();

}
