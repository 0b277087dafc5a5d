/*
 * Fills the flow activity's view model field from a provider. injectMembers resolves the provider
 * and assigns the result, while the static method lets a caller assign a given view model
 * directly.
 */
package com.prilelin.features.income;

import com.prilelin.mvi.MviContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomeFlowActivity_MembersInjector implements MembersInjector<IncomeFlowActivity> {
  private final Provider<MviContract.MviViewModel<IncomeFlowMVI.ViewIntent, IncomeFlowMVI.ViewState>> viewModelProvider;

  public IncomeFlowActivity_MembersInjector(
      Provider<MviContract.MviViewModel<IncomeFlowMVI.ViewIntent, IncomeFlowMVI.ViewState>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<IncomeFlowActivity> create(
      Provider<MviContract.MviViewModel<IncomeFlowMVI.ViewIntent, IncomeFlowMVI.ViewState>> viewModelProvider) {
    return new IncomeFlowActivity_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(IncomeFlowActivity instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(
      IncomeFlowActivity instance,
      MviContract.MviViewModel<IncomeFlowMVI.ViewIntent, IncomeFlowMVI.ViewState> viewModel) {
    // Writes the field directly, so the field must be visible from this package; any view model
    // already set is overwritten without being disposed.
    instance.viewModel = viewModel;
  }
}
