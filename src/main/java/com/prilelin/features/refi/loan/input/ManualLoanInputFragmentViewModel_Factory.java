/*
 * Builds ManualLoanInputFragmentViewModel instances for injection. create wraps a provider of
 * RefiLoanViewModel, and get asks that provider for a value and constructs the view model through
 * the static helper, which can also be called directly with an existing RefiLoanViewModel.
 */
package com.prilelin.features.refi.loan.input;

import com.prilelin.features.refi.loan.RefiLoanViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ManualLoanInputFragmentViewModel_Factory
  implements Factory<ManualLoanInputFragmentViewModel>
{
  private final Provider<RefiLoanViewModel> refiLoanViewModelProvider;
  
  public ManualLoanInputFragmentViewModel_Factory(Provider<RefiLoanViewModel> refiLoanViewModelProvider)
  {
    this.refiLoanViewModelProvider = refiLoanViewModelProvider;
  }
  
  public static ManualLoanInputFragmentViewModel_Factory create(Provider<RefiLoanViewModel> refiLoanViewModelProvider)
  {
    return new ManualLoanInputFragmentViewModel_Factory(refiLoanViewModelProvider);
  }
  
  public static ManualLoanInputFragmentViewModel newManualLoanInputFragmentViewModel(RefiLoanViewModel refiLoanViewModel)
  {
    return new ManualLoanInputFragmentViewModel(refiLoanViewModel);
  }
  
  @Override
  public ManualLoanInputFragmentViewModel get()
  {
    // Every call returns a new view model, and whether the RefiLoanViewModel is shared between
    // them is decided by the provider given to create.
    return newManualLoanInputFragmentViewModel(refiLoanViewModelProvider.get());
  }
}
