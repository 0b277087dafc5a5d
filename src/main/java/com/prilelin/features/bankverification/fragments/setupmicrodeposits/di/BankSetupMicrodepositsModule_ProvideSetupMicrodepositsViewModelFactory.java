/*
 * Dagger factory that builds the microdeposit setup view model each time get() is called. It takes
 * a flow manager from its provider and passes it to the module's provide method through a static
 * proxy that rejects a null result. The static proxy lets a caller that already holds a manager
 * skip the provider.
 */
package com.prilelin.features.bankverification.fragments.setupmicrodeposits.di;

import com.prilelin.features.bankverification.domain.BankVerificationFlowManager;
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation.BankSetupMicrodepositsMVI.ViewIntent;
import com.prilelin.features.bankverification.fragments.setupmicrodeposits.presentation.BankSetupMicrodepositsMVI.ViewState;
import com.prilelin.mvi.MviContract.MviViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BankSetupMicrodepositsModule_ProvideSetupMicrodepositsViewModelFactory implements Factory<MviViewModel<ViewIntent, ViewState>> {
  /**
   * Supplies the provide method that get() delegates to.
   */
  private final BankSetupMicrodepositsModule module;
  /**
   * Asked for a manager on every get(), so any caching comes from this provider rather than from
   * the factory.
   */
  private final Provider<BankVerificationFlowManager> managerProvider;

  public BankSetupMicrodepositsModule_ProvideSetupMicrodepositsViewModelFactory(
      BankSetupMicrodepositsModule module, Provider<BankVerificationFlowManager> managerProvider) {
    this.module = module;
    this.managerProvider = managerProvider;
  }

  @Override
  public MviViewModel<ViewIntent, ViewState> get() {
    // Nothing is cached here; each call asks for a manager and builds a new view model through the
    // module.
    return proxyProvideSetupMicrodepositsViewModel(module, managerProvider.get());
  }

  public static BankSetupMicrodepositsModule_ProvideSetupMicrodepositsViewModelFactory create(
      BankSetupMicrodepositsModule module, Provider<BankVerificationFlowManager> managerProvider) {
    return new BankSetupMicrodepositsModule_ProvideSetupMicrodepositsViewModelFactory(module, managerProvider);
  }

  public static MviViewModel<ViewIntent, ViewState> proxyProvideSetupMicrodepositsViewModel(
      BankSetupMicrodepositsModule instance, BankVerificationFlowManager manager) {
    // Dagger's checkNotNull throws NullPointerException with this message if the module returns
    // null.
    return Preconditions.checkNotNull(instance.provideSetupMicrodepositsViewModel(manager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
