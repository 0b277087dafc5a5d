/*
 * Supplies the Plaid web view model on demand. Each get() asks the manager provider for a manager,
 * passes it to the module's provide method, and rejects a null result. create builds the factory
 * from a module and a provider, and the static proxy lets callers run the same provide-and-check
 * step without a factory instance.
 */
package com.prilelin.features.bankverification.fragments.plaidwebview.di;

import com.prilelin.features.bankverification.domain.BankVerificationFlowManager;
import com.prilelin.features.bankverification.fragments.plaidwebview.presentation.BankPlaidWebviewMVI.ViewIntent;
import com.prilelin.features.bankverification.fragments.plaidwebview.presentation.BankPlaidWebviewMVI.ViewState;
import com.prilelin.mvi.MviContract;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BankPlaidWebviewModule_ProvideBankPlaidWebviewViewModelFactory implements Factory<MviContract.MviViewModel<ViewIntent, ViewState>> {
   private final BankPlaidWebviewModule module;
   private final Provider<BankVerificationFlowManager> managerProvider;

   public BankPlaidWebviewModule_ProvideBankPlaidWebviewViewModelFactory(BankPlaidWebviewModule module, Provider<BankVerificationFlowManager> managerProvider) {
      this.module = module;
      this.managerProvider = managerProvider;
   }

   @Override
   public MviContract.MviViewModel<ViewIntent, ViewState> get() {
      // The module constructs a new view model on every call, so each get() yields a distinct
      // instance unless something above this factory caches it.
      return proxyProvideBankPlaidWebviewViewModel(this.module, (BankVerificationFlowManager)this.managerProvider.get());
   }

   public static BankPlaidWebviewModule_ProvideBankPlaidWebviewViewModelFactory create(BankPlaidWebviewModule module, Provider<BankVerificationFlowManager> managerProvider) {
      return new BankPlaidWebviewModule_ProvideBankPlaidWebviewViewModelFactory(module, managerProvider);
   }

   public static MviContract.MviViewModel<ViewIntent, ViewState> proxyProvideBankPlaidWebviewViewModel(BankPlaidWebviewModule instance, BankVerificationFlowManager manager) {
      // A null result from the module throws NullPointerException with this message instead of
      // reaching the fragment.
      return (MviContract.MviViewModel)Preconditions.checkNotNull(instance.provideBankPlaidWebviewViewModel(manager), "Cannot return null from a non-@Nullable @Provides method");
   }
}
