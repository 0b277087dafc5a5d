/*
 * Supplies the employment repository from the module on demand; since the module returns one
 * stored instance, every get yields the same object.
 */
package com.prilelin.features.income;

import com.prilelin.features.income.fragments.addemployment.EmploymentRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncomeEmploymentFlowModule_ProvideEmploymentRepoFactory
    implements Factory<EmploymentRepo> {
  private final IncomeEmploymentFlowModule module;

  public IncomeEmploymentFlowModule_ProvideEmploymentRepoFactory(IncomeEmploymentFlowModule module) {
    this.module = module;
  }

  @Override
  public EmploymentRepo get() {
    return proxyProvideEmploymentRepo(module);
  }

  public static IncomeEmploymentFlowModule_ProvideEmploymentRepoFactory create(
      IncomeEmploymentFlowModule module) {
    return new IncomeEmploymentFlowModule_ProvideEmploymentRepoFactory(module);
  }

  /**
   * The static entry lets a caller invoke the module without building a factory; a null result
   * throws NullPointerException with the message below.
   */
  public static EmploymentRepo proxyProvideEmploymentRepo(IncomeEmploymentFlowModule instance) {
    return Preconditions.checkNotNull(
        instance.provideEmploymentRepo(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
