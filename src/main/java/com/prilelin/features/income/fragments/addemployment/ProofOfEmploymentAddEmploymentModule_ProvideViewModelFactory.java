/*
 * Dagger Factory that produces the add-employment view model. On each get it takes a repository
 * from its provider and calls the module's provideViewModel. The module instance is fixed at
 * construction, so every view model shares the same stored employment. A null result is rejected
 * before it can reach the injected field.
 */
package com.prilelin.features.income.fragments.addemployment;

import com.prilelin.mvi.MviContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProofOfEmploymentAddEmploymentModule_ProvideViewModelFactory implements Factory<MviContract.MviViewModel<ProofOfEmploymentAddEmploymentMVI.ViewIntent, ProofOfEmploymentAddEmploymentMVI.ViewState>> {
  private final ProofOfEmploymentAddEmploymentModule module;

  private final Provider<EmploymentRepo> employmentRepoProvider;

  public ProofOfEmploymentAddEmploymentModule_ProvideViewModelFactory(
      ProofOfEmploymentAddEmploymentModule module,
      Provider<EmploymentRepo> employmentRepoProvider) {
    this.module = module;
    this.employmentRepoProvider = employmentRepoProvider;
  }

  @Override
  public MviContract.MviViewModel<ProofOfEmploymentAddEmploymentMVI.ViewIntent, ProofOfEmploymentAddEmploymentMVI.ViewState> get() {
    // A fresh repository lookup and a fresh provideViewModel call happen on every get. The factory
    // caches nothing.
    return proxyProvideViewModel(module, employmentRepoProvider.get());
  }

  public static ProofOfEmploymentAddEmploymentModule_ProvideViewModelFactory create(
      ProofOfEmploymentAddEmploymentModule module,
      Provider<EmploymentRepo> employmentRepoProvider) {
    return new ProofOfEmploymentAddEmploymentModule_ProvideViewModelFactory(module, employmentRepoProvider);
  }

  /**
   * Proxies {@link ProofOfEmploymentAddEmploymentModule#provideViewModel(EmploymentRepo)}.
   */
  public static MviContract.MviViewModel<ProofOfEmploymentAddEmploymentMVI.ViewIntent, ProofOfEmploymentAddEmploymentMVI.ViewState> proxyProvideViewModel(
      ProofOfEmploymentAddEmploymentModule instance,
      EmploymentRepo employmentRepo) {
    // Enforces that this binding never yields null. A null from the module throws a
    // NullPointerException carrying the message below.
    return Preconditions.checkNotNull(
        instance.provideViewModel(employmentRepo),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
