/*
 * Supplies an AddIncomeFormFragment with its MVI view model through Dagger's MembersInjector. The
 * create factory wraps a provider, injectMembers pulls one view model from it for each fragment it
 * is given, and the static injectViewModel writes that view model straight into the fragment's
 * viewModel field, so the field has to stay reachable from this package.
 */
package com.prilelin.features.income.fragments.addincome.ui;

import com.prilelin.features.income.fragments.addincome.presentation.AddIncomeFormMVI;
import com.prilelin.mvi.MviContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddIncomeFormFragment_MembersInjector implements MembersInjector<AddIncomeFormFragment> {
  private final Provider<MviContract.MviViewModel<AddIncomeFormMVI.ViewIntent, AddIncomeFormMVI.ViewState>> viewModelProvider;

  public AddIncomeFormFragment_MembersInjector(
      Provider<MviContract.MviViewModel<AddIncomeFormMVI.ViewIntent, AddIncomeFormMVI.ViewState>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AddIncomeFormFragment> create(
      Provider<MviContract.MviViewModel<AddIncomeFormMVI.ViewIntent, AddIncomeFormMVI.ViewState>> viewModelProvider) {
    return new AddIncomeFormFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AddIncomeFormFragment instance) {
    // The provider is asked again on every call, so whether fragments share one view model or each
    // get a new one is decided by the provider, not here.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static void injectViewModel(AddIncomeFormFragment instance,
      MviContract.MviViewModel<AddIncomeFormMVI.ViewIntent, AddIncomeFormMVI.ViewState> viewModel) {
    instance.viewModel = viewModel;
  }
}
