/*
 * Builds the asking-price view model for dependency injection: get() asks the provider for a
 * repository on every call and constructs a new view model each time, so this factory never hands
 * out the same instance twice.
 */
package com.prilelin.features.posting;

import com.prilelin.repos.loanconfig.LoanConfigurationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NewListingAskingPriceFragmentViewModel_Factory implements Factory<NewListingAskingPriceFragmentViewModel> {
  private final Provider<LoanConfigurationRepository> loanConfigurationRepoProvider;

  public NewListingAskingPriceFragmentViewModel_Factory(Provider<LoanConfigurationRepository> loanConfigurationRepoProvider) {
    this.loanConfigurationRepoProvider = loanConfigurationRepoProvider;
  }

  @Override
  public NewListingAskingPriceFragmentViewModel get() {
    return newNewListingAskingPriceFragmentViewModel(loanConfigurationRepoProvider.get());
  }

  public static NewListingAskingPriceFragmentViewModel_Factory create(Provider<LoanConfigurationRepository> loanConfigurationRepoProvider) {
    return new NewListingAskingPriceFragmentViewModel_Factory(loanConfigurationRepoProvider);
  }

  /**
   * Constructs the view model straight from a repository without going through the provider;
   * create() only wraps a provider in a new factory.
   */
  public static NewListingAskingPriceFragmentViewModel newNewListingAskingPriceFragmentViewModel(LoanConfigurationRepository loanConfigurationRepo) {
    return new NewListingAskingPriceFragmentViewModel(loanConfigurationRepo);
  }
}
