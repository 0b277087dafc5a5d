/*
 * Dagger members injector that fills the microdeposit setup fragment's viewModel field from a
 * provider. injectMembers takes one view model per call and assigns it through the static
 * injectViewModel, which a component can also call directly with a ready instance.
 */
package com.prilelin.features.bankverification.fragments.setupmicrodeposits.ui;

import com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation.BankSetupMicrodepositsMVI.ViewIntent;
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation.BankSetupMicrodepositsMVI.ViewState;
import com.prilelin.mvi.MviContract.MviViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BankSetupMicrodepositsFragment_MembersInjector implements MembersInjector<BankSetupMicrodepositsFragment> {
  private final Provider<MviViewModel<ViewIntent, ViewState>> viewModelProvider;

  public BankSetupMicrodepositsFragment_MembersInjector(
      Provider<MviViewModel<ViewIntent, ViewState>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  @Override
  public void injectMembers(BankSetupMicrodepositsFragment instance) {
    // Each call replaces the field with whatever the provider returns now.
    injectViewModel(instance, viewModelProvider.get());
  }

  public static MembersInjector<BankSetupMicrodepositsFragment> create(
      Provider<MviViewModel<ViewIntent, ViewState>> viewModelProvider) {
    return new BankSetupMicrodepositsFragment_MembersInjector(viewModelProvider);
  }

  public static void injectViewModel(BankSetupMicrodepositsFragment instance,
      MviViewModel<ViewIntent, ViewState> viewModel) {
    // Writes the field directly, so it must be visible from this package; the value is assigned
    // without a null check.
    instance.viewModel = viewModel;
  }
}
