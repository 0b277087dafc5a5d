/*
 * Supplies the income repository from the module on demand; the module returns its single
 * in-memory store, so the flow view model and every injected consumer share one instance.
 */
package com.prilelin.features.income;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncomeEmploymentFlowModule_ProvideIncomeRepoFactory
    implements Factory<IncomeRepo> {
  private final IncomeEmploymentFlowModule module;

  public IncomeEmploymentFlowModule_ProvideIncomeRepoFactory(IncomeEmploymentFlowModule module) {
    this.module = module;
  }

  @Override
  public IncomeRepo get() {
    return proxyProvideIncomeRepo(module);
  }

  public static IncomeEmploymentFlowModule_ProvideIncomeRepoFactory create(
      IncomeEmploymentFlowModule module) {
    return new IncomeEmploymentFlowModule_ProvideIncomeRepoFactory(module);
  }

  public static IncomeRepo proxyProvideIncomeRepo(IncomeEmploymentFlowModule instance) {
    // A null store throws NullPointerException here instead of reaching consumers.
    return Preconditions.checkNotNull(
        instance.provideIncomeRepo(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
