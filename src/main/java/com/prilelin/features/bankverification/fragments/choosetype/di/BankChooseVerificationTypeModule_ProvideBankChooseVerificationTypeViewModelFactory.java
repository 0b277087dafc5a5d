/*
 * Dagger factory for the choose-type view model. get takes a flow manager from its provider and
 * runs it through the module's provide method, which casts it and wraps it in a view model. A null
 * result is rejected. The static create and proxy let callers build the factory or call the
 * provide step directly.
 */
package com.prilelin.features.bankverification.fragments.choosetype.di;

import com.prilelin.features.bankverification.domain.BankVerificationFlowManager;
import com.prilelin.features.bankverification.fragments.choosetype.presentation.BankChooseVerificationTypeMVI;
import com.prilelin.mvi.MviContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BankChooseVerificationTypeModule_ProvideBankChooseVerificationTypeViewModelFactory
        implements Factory<MviContract.MviViewModel<BankChooseVerificationTypeMVI.ViewIntent, BankChooseVerificationTypeMVI.ViewState>> {
  private final BankChooseVerificationTypeModule module;
  /**
   * Queried on each get; the module later casts its result to BankChooseTypeManager.
   */
  private final Provider<BankVerificationFlowManager> flowManagerProvider;

  public BankChooseVerificationTypeModule_ProvideBankChooseVerificationTypeViewModelFactory(
          BankChooseVerificationTypeModule module,
      Provider<BankVerificationFlowManager> flowManagerProvider) {
    this.module = module;
    this.flowManagerProvider = flowManagerProvider;
  }

  @Override
  public MviContract.MviViewModel<BankChooseVerificationTypeMVI.ViewIntent, BankChooseVerificationTypeMVI.ViewState> get() {
    // Every call builds a new view model around whatever manager the provider returns, so a
    // ClassCastException from the module surfaces here.
    return proxyProvideBankChooseVerificationTypeViewModel(module, flowManagerProvider.get());
  }

  public static BankChooseVerificationTypeModule_ProvideBankChooseVerificationTypeViewModelFactory create(
          BankChooseVerificationTypeModule module,
      Provider<BankVerificationFlowManager> flowManagerProvider) {
    // Holds only the module and provider; no manager is fetched until get runs.
    return new BankChooseVerificationTypeModule_ProvideBankChooseVerificationTypeViewModelFactory(
        module, flowManagerProvider);
  }

  public static MviContract.MviViewModel<BankChooseVerificationTypeMVI.ViewIntent, BankChooseVerificationTypeMVI.ViewState> proxyProvideBankChooseVerificationTypeViewModel(
          BankChooseVerificationTypeModule instance,
      BankVerificationFlowManager flowManager) {
    // A null from the module becomes a NullPointerException with this message rather than a null
    // view model.
    return Preconditions.checkNotNull(instance.provideBankChooseVerificationTypeViewModel(flowManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
