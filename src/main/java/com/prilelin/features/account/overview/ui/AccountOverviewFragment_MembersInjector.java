/*
 * Supplies the fragment's view model through Dagger's MembersInjector contract. A Provider is
 * stored at construction. Each injectMembers call asks that provider for a view model and writes
 * the result straight into the fragment's public viewModel field.
 */
package com.prilelin.features.account.overview.ui;

import com.prilelin.features.account.overview.presentation.AccountOverviewMVI;
import com.prilelin.mvi.MviContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AccountOverviewFragment_MembersInjector implements MembersInjector<AccountOverviewFragment> {
  private final Provider<MviContract.MviViewModel<AccountOverviewMVI.ViewIntent, AccountOverviewMVI.ViewState>> viewModelProvider;

  public AccountOverviewFragment_MembersInjector(Provider<MviContract.MviViewModel<AccountOverviewMVI.ViewIntent, AccountOverviewMVI.ViewState>> viewModelProvider) {
    this.viewModelProvider = viewModelProvider;
  }

  public static MembersInjector<AccountOverviewFragment> create(Provider<MviContract.MviViewModel<AccountOverviewMVI.ViewIntent, AccountOverviewMVI.ViewState>> viewModelProvider) {
    return new AccountOverviewFragment_MembersInjector(viewModelProvider);
  }

  @Override
  public void injectMembers(AccountOverviewFragment instance) {
    // Calls get() on every injection, so whether repeated injections share one view model depends
    // on how the provider is scoped.
    injectViewModel(instance, viewModelProvider.get());
  }

  /**
   * Static so code that already has a view model can set it without a Provider. It assigns the
   * field directly rather than calling setViewModel.
   */
  public static void injectViewModel(
      AccountOverviewFragment instance,
      MviContract.MviViewModel<AccountOverviewMVI.ViewIntent, AccountOverviewMVI.ViewState> viewModel) {
    instance.viewModel = viewModel;
  }
}
