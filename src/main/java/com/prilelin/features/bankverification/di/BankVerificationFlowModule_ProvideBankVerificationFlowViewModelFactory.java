/*
 * Dagger factory for the flow view model. get pulls a manager from its provider and passes it to
 * the module's provide method, rejecting a null result. The static create builds the factory, and
 * the static proxy runs the provide step directly for callers that already hold a module and a
 * manager.
 */
package com.prilelin.features.bankverification.di;

import com.prilelin.features.bankverification.domain.BankVerificationFlowManager;
import com.prilelin.features.bankverification.presentation.BankVerificationFlowMVI;
import com.prilelin.mvi.MviContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BankVerificationFlowModule_ProvideBankVerificationFlowViewModelFactory
        implements Factory<MviContract.MviViewModel<BankVerificationFlowMVI.ViewIntent, BankVerificationFlowMVI.ViewState>> {
  private final BankVerificationFlowModule module;
  /**
   * Queried on each get, so the manager instance depends on how this provider is scoped.
   */
  private final Provider<BankVerificationFlowManager> managerProvider;

  public BankVerificationFlowModule_ProvideBankVerificationFlowViewModelFactory(
          BankVerificationFlowModule module,
      Provider<BankVerificationFlowManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public MviContract.MviViewModel<BankVerificationFlowMVI.ViewIntent, BankVerificationFlowMVI.ViewState> get() {
    // Each call asks the provider for a manager and calls the module again, so no view model is
    // cached here.
    return proxyProvideBankVerificationFlowViewModel(module, managerProvider.get());
  }

  public static BankVerificationFlowModule_ProvideBankVerificationFlowViewModelFactory create(
          BankVerificationFlowModule module,
      Provider<BankVerificationFlowManager> managerProvider) {
    return new BankVerificationFlowModule_ProvideBankVerificationFlowViewModelFactory(module,
        managerProvider);
  }

  public static MviContract.MviViewModel<BankVerificationFlowMVI.ViewIntent, BankVerificationFlowMVI.ViewState> proxyProvideBankVerificationFlowViewModel(
          BankVerificationFlowModule instance, BankVerificationFlowManager manager) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // method returns null.
    return Preconditions.checkNotNull(instance.provideBankVerificationFlowViewModel(manager),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
