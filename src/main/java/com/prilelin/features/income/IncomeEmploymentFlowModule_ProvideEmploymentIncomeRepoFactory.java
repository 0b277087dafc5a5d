/*
 * Supplies the combined employment-income repository by calling the module on each get, so each
 * get yields a new wrapper over the module's shared stores.
 */
package com.prilelin.features.income;

import com.prilelin.features.income.fragments.main.domain.EmploymentIncomeRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncomeEmploymentFlowModule_ProvideEmploymentIncomeRepoFactory
    implements Factory<EmploymentIncomeRepo> {
  private final IncomeEmploymentFlowModule module;

  public IncomeEmploymentFlowModule_ProvideEmploymentIncomeRepoFactory(
      IncomeEmploymentFlowModule module) {
    this.module = module;
  }

  @Override
  public EmploymentIncomeRepo get() {
    return proxyProvideEmploymentIncomeRepo(module);
  }

  public static IncomeEmploymentFlowModule_ProvideEmploymentIncomeRepoFactory create(
      IncomeEmploymentFlowModule module) {
    return new IncomeEmploymentFlowModule_ProvideEmploymentIncomeRepoFactory(module);
  }

  public static EmploymentIncomeRepo proxyProvideEmploymentIncomeRepo(
      IncomeEmploymentFlowModule instance) {
    // If the module method returns null, this throws a NullPointerException carrying the message
    // below instead of handing null to consumers.
    return Preconditions.checkNotNull(
        instance.provideEmploymentIncomeRepo(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
