/*
 * Supplies the income flow view model through the module. Unlike the repository factories, each
 * get builds a new view model, which subscribes to its own intent stream and calls the navigator
 * as soon as it is constructed.
 */
package com.prilelin.features.income;

import com.prilelin.mvi.MviContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IncomeEmploymentFlowModule_ProvideIncomeFlowViewModelFactory
    implements Factory<MviContract.MviViewModel<IncomeFlowMVI.ViewIntent, IncomeFlowMVI.ViewState>> {
  private final IncomeEmploymentFlowModule module;

  public IncomeEmploymentFlowModule_ProvideIncomeFlowViewModelFactory(
      IncomeEmploymentFlowModule module) {
    this.module = module;
  }

  @Override
  public MviContract.MviViewModel<IncomeFlowMVI.ViewIntent, IncomeFlowMVI.ViewState> get() {
    return proxyProvideIncomeFlowViewModel(module);
  }

  public static IncomeEmploymentFlowModule_ProvideIncomeFlowViewModelFactory create(
      IncomeEmploymentFlowModule module) {
    return new IncomeEmploymentFlowModule_ProvideIncomeFlowViewModelFactory(module);
  }

  public static MviContract.MviViewModel<IncomeFlowMVI.ViewIntent, IncomeFlowMVI.ViewState> proxyProvideIncomeFlowViewModel(
      IncomeEmploymentFlowModule instance) {
    return Preconditions.checkNotNull(
        instance.provideIncomeFlowViewModel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
