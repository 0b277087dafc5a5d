/*
 * Gives an IncomeListFragment its MVI view model through Dagger's MembersInjector. The create
 * factory wraps a provider, injectMembers pulls one view model from it for each fragment, and the
 * static injectViewModel writes it into the public viewModel field, after which the fragment's
 * getViewModel stops throwing.
 */
package com.prilelin.features.income.fragments.main;

import com.prilelin.mvi.MviContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class IncomeListFragment_MembersInjector implements MembersInjector<IncomeListFragment> {
  private final Provider<MviContract.MviViewModel<IncomeListFragmentMVI.ViewIntent, IncomeListFragmentMVI.ViewState>> viewModelProvider;

  public IncomeListFragment_MembersInjector(
      Provider<MviContract.MviViewModel<IncomeListFragmentMVI.ViewIntent, IncomeListFragmentMVI.ViewState>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<IncomeListFragment> create(
      Provider<MviContract.MviViewModel<IncomeListFragmentMVI.ViewIntent, IncomeListFragmentMVI.ViewState>> viewModelProvider) {
    return new IncomeListFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(IncomeListFragment instance) {
    // This must run before the fragment's getViewModel is used, or that getter throws
    // UninitializedPropertyAccessException.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(IncomeListFragment instance,
      MviContract.MviViewModel<IncomeListFragmentMVI.ViewIntent, IncomeListFragmentMVI.ViewState> viewModel) {
    instance.viewModel = viewModel;
  }
}
