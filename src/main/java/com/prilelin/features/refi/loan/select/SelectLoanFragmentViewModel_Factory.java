/*
 * Supplies SelectLoanFragmentViewModel instances for injection. create keeps a provider of
 * RefiLoanViewModel, and each get asks that provider for a value and builds a new view model
 * through newSelectLoanFragmentViewModel, which can also be called directly.
 */
package com.prilelin.features.refi.loan.select;

import com.prilelin.features.refi.loan.RefiLoanViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SelectLoanFragmentViewModel_Factory
  implements Factory<SelectLoanFragmentViewModel>
{
  private final Provider<RefiLoanViewModel> refiLoanViewModelProvider;
  
  public SelectLoanFragmentViewModel_Factory(Provider<RefiLoanViewModel> refiLoanViewModelProvider)
  {
    this.refiLoanViewModelProvider = refiLoanViewModelProvider;
  }
  
  public static SelectLoanFragmentViewModel_Factory create(Provider<RefiLoanViewModel> refiLoanViewModelProvider)
  {
    return new SelectLoanFragmentViewModel_Factory(refiLoanViewModelProvider);
  }
  
  public static SelectLoanFragmentViewModel newSelectLoanFragmentViewModel(RefiLoanViewModel refiLoanViewModel)
  {
    return new SelectLoanFragmentViewModel(refiLoanViewModel);
  }
  
  @Override
  public SelectLoanFragmentViewModel get()
  {
    // A new view model is returned on every call, and sharing of the RefiLoanViewModel is left to
    // the provider.
    return newSelectLoanFragmentViewModel((RefiLoanViewModel)refiLoanViewModelProvider.get());
  }
}
