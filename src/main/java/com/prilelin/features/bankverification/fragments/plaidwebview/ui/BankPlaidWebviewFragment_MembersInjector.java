/*
 * Sets the fragment's view model from a Dagger provider: injectMembers asks the provider for a
 * view model each time it runs and assigns it straight to the public field.
 */
package com.prilelin.features.bankverification.fragments.plaidwebview.ui;

import com.prilelin.features.bankverification.fragments.plaidwebview.presentation.BankPlaidWebviewMVI.ViewIntent;
import com.prilelin.features.bankverification.fragments.plaidwebview.presentation.BankPlaidWebviewMVI.ViewState;
import com.prilelin.mvi.MviContract.MviViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankPlaidWebviewFragment_MembersInjector implements MembersInjector<BankPlaidWebviewFragment> {
  private final Provider<MviViewModel<ViewIntent, ViewState>> viewModelProvider;

  @Override
  public void injectMembers(BankPlaidWebviewFragment instance) {
    injectViewModel(instance, viewModelProvider.get());
  }

  public BankPlaidWebviewFragment_MembersInjector(
      Provider<MviViewModel<ViewIntent, ViewState>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<BankPlaidWebviewFragment> create(
      Provider<MviViewModel<ViewIntent, ViewState>> viewModelProvider) {
    return new BankPlaidWebviewFragment_MembersInjector(viewModelProvider);
  }

  /**
   * Static, so it works without an injector instance; it overwrites any view model already set on
   * the fragment.
   */
  public static void injectViewModel(BankPlaidWebviewFragment instance,
      MviViewModel<ViewIntent, ViewState> viewModel) {
    instance.viewModel = viewModel;
  }
}
