/*
 * Supplies the income list view model, which needs three inputs besides the module: the combined
 * repository, the network API and the analytics tracker. Each input arrives through its own
 * provider and is resolved only when get is called, so the factory can be built before those
 * objects exist. The module then wires the inputs into a repository, a manager and a view model.
 */
package com.prilelin.features.income;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.BlinkerApi;
import com.prilelin.features.income.fragments.main.IncomeListFragmentMVI;
import com.prilelin.features.income.fragments.main.domain.EmploymentIncomeRepo;
import com.prilelin.mvi.MviContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class IncomeEmploymentFlowModule_ProvideIncomeListViewModelFactory
    implements Factory<MviContract.MviViewModel<IncomeListFragmentMVI.ViewIntent, IncomeListFragmentMVI.ViewState>> {
  private final IncomeEmploymentFlowModule module;

  /**
   * Providers are stored instead of values, so each get resolves instances according to how each
   * provider was set up.
   */
  private final Provider<EmploymentIncomeRepo> employmentIncomeRepoProvider;

  private final Provider<BlinkerApi> blinkerApiProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  public IncomeEmploymentFlowModule_ProvideIncomeListViewModelFactory(
      IncomeEmploymentFlowModule module,
      Provider<EmploymentIncomeRepo> employmentIncomeRepoProvider,
      Provider<BlinkerApi> blinkerApiProvider,
      Provider<AnalyticsTracker> analyticsHubProvider) {
    this.module = module;
    this.employmentIncomeRepoProvider = employmentIncomeRepoProvider;
    this.blinkerApiProvider = blinkerApiProvider;
    this.analyticsHubProvider = analyticsHubProvider;
  }

  @Override
  public MviContract.MviViewModel<IncomeListFragmentMVI.ViewIntent, IncomeListFragmentMVI.ViewState> get() {
    // All three providers are resolved on every call, in parameter order; a provider that throws
    // stops the build before the module is reached.
    return proxyProvideIncomeListViewModel(
        module, employmentIncomeRepoProvider.get(), blinkerApiProvider.get(), analyticsHubProvider.get());
  }

  public static IncomeEmploymentFlowModule_ProvideIncomeListViewModelFactory create(
      IncomeEmploymentFlowModule module,
      Provider<EmploymentIncomeRepo> employmentIncomeRepoProvider,
      Provider<BlinkerApi> blinkerApiProvider,
      Provider<AnalyticsTracker> analyticsHubProvider) {
    return new IncomeEmploymentFlowModule_ProvideIncomeListViewModelFactory(
        module, employmentIncomeRepoProvider, blinkerApiProvider, analyticsHubProvider);
  }

  public static MviContract.MviViewModel<IncomeListFragmentMVI.ViewIntent, IncomeListFragmentMVI.ViewState> proxyProvideIncomeListViewModel(
      IncomeEmploymentFlowModule instance,
      EmploymentIncomeRepo employmentIncomeRepo,
      BlinkerApi blinkerApi,
      AnalyticsTracker analyticsHub) {
    // A null view model from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        instance.provideIncomeListViewModel(employmentIncomeRepo, blinkerApi, analyticsHub),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
