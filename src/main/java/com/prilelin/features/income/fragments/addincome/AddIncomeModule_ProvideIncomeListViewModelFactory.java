/*
 * Dagger Factory that produces the add-income form view model. On every get it calls the module's
 * provideIncomeListViewModel with a repository fetched from a provider, and it caches no instance.
 */
package com.prilelin.features.income.fragments.addincome;

import com.prilelin.features.income.IncomeRepo;
import com.prilelin.features.income.fragments.addincome.presentation.AddIncomeFormMVI;
import com.prilelin.mvi.MviContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddIncomeModule_ProvideIncomeListViewModelFactory implements Factory<MviContract.MviViewModel<AddIncomeFormMVI.ViewIntent, AddIncomeFormMVI.ViewState>> {
  private final AddIncomeModule module;

  private final Provider<IncomeRepo> incomeRepoProvider;

  public AddIncomeModule_ProvideIncomeListViewModelFactory(
      AddIncomeModule module,
      Provider<IncomeRepo> incomeRepoProvider) {
    this.module = module;
    this.incomeRepoProvider = incomeRepoProvider;
  }

  @Override
  public MviContract.MviViewModel<AddIncomeFormMVI.ViewIntent, AddIncomeFormMVI.ViewState> get() {
    // Each call looks up the repository again and returns a newly built view model.
    return proxyProvideIncomeListViewModel(module, incomeRepoProvider.get());
  }

  public static AddIncomeModule_ProvideIncomeListViewModelFactory create(
      AddIncomeModule module,
      Provider<IncomeRepo> incomeRepoProvider) {
    return new AddIncomeModule_ProvideIncomeListViewModelFactory(module, incomeRepoProvider);
  }

  /** Proxies {@link AddIncomeModule#provideIncomeListViewModel(IncomeRepo)}. */
  public static MviContract.MviViewModel<AddIncomeFormMVI.ViewIntent, AddIncomeFormMVI.ViewState> proxyProvideIncomeListViewModel(
      AddIncomeModule instance,
      IncomeRepo incomeRepo) {
    // Enforces that this binding never yields null. A null from the module throws a
    // NullPointerException with the message below instead of being injected.
    return Preconditions.checkNotNull(
        instance.provideIncomeListViewModel(incomeRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
