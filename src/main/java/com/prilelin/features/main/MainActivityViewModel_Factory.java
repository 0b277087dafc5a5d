/*
 * Builds MainActivityViewModel instances for Dagger from three providers, one per constructor
 * argument. get resolves each provider at call time and passes the results, in constructor order,
 * to a new view model, so every call yields a fresh instance.
 */
package com.prilelin.features.main;

import com.prilelin.data.api.badgecount.BadgeCountManager;
import com.prilelin.features.account.overview.presentation.AccountOverviewMVI;
import com.prilelin.features.main.data.MainTabRepo;
import com.prilelin.mvi.MviContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainActivityViewModel_Factory implements Factory<MainActivityViewModel> {
  private final Provider<BadgeCountManager> badgeCountManagerProvider;

  private final Provider<MviContract.MviViewModel<AccountOverviewMVI.ViewIntent, AccountOverviewMVI.ViewState>> accountViewModelProvider;

  private final Provider<MainTabRepo> mainTabRepoProvider;

  public MainActivityViewModel_Factory(
      Provider<BadgeCountManager> badgeCountManagerProvider,
      Provider<MviContract.MviViewModel<AccountOverviewMVI.ViewIntent, AccountOverviewMVI.ViewState>> accountViewModelProvider,
      Provider<MainTabRepo> mainTabRepoProvider) {
    this.badgeCountManagerProvider = badgeCountManagerProvider;
    this.accountViewModelProvider = accountViewModelProvider;
    this.mainTabRepoProvider = mainTabRepoProvider;
  }

  @Override
  public MainActivityViewModel get() {
    // Each call fetches the three dependencies anew; whether they are shared depends on how the
    // providers are scoped.
    return new MainActivityViewModel(badgeCountManagerProvider.get(), accountViewModelProvider.get(), mainTabRepoProvider.get());
  }

  public static MainActivityViewModel_Factory create(
      Provider<BadgeCountManager> badgeCountManagerProvider,
      Provider<MviContract.MviViewModel<AccountOverviewMVI.ViewIntent, AccountOverviewMVI.ViewState>> accountViewModelProvider,
      Provider<MainTabRepo> mainTabRepoProvider) {
    // Only stores the providers; nothing is resolved until get is called.
    return new MainActivityViewModel_Factory(badgeCountManagerProvider, accountViewModelProvider, mainTabRepoProvider);
  }

  public static MainActivityViewModel newMainActivityViewModel(BadgeCountManager badgeCountManager, MviContract.MviViewModel<AccountOverviewMVI.ViewIntent, AccountOverviewMVI.ViewState> accountViewModel, MainTabRepo mainTabRepo) {
    // Direct construction path for callers that already hold the dependencies rather than
    // providers.
    return new MainActivityViewModel(badgeCountManager, accountViewModel, mainTabRepo);
  }
}
