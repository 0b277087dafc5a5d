/*
 * Makes requests for the MviViewModel typed with AccountOverviewMVI's ViewIntent and ViewState
 * resolve to AccountOverviewViewModel, which Dagger must itself be able to construct or obtain.
 */
package com.prilelin.features.main;

import com.prilelin.features.account.overview.presentation.AccountOverviewMVI;
import com.prilelin.features.account.overview.presentation.AccountOverviewViewModel;
import com.prilelin.mvi.MviContract;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class AccountOverviewModule {
  @Binds
  public abstract MviContract.MviViewModel<AccountOverviewMVI.ViewIntent, AccountOverviewMVI.ViewState> provideAccountViewModel(
      AccountOverviewViewModel viewModel);
}
