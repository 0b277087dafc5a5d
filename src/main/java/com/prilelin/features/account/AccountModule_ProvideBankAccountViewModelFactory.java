/*
 * Supplies the bank account MVI view model for injection. get resolves a BankRepository through
 * the stored provider and passes it to AccountModule.provideBankAccountViewModel, which wraps the
 * repository's account list before building the view model.
 */
package com.prilelin.features.account;

import com.prilelin.features.account.bank.BankAccountMVI;
import com.prilelin.mvi.MviContract;
import com.prilelin.repos.bank.BankRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideBankAccountViewModelFactory implements Factory<MviContract.MviViewModel<BankAccountMVI.ViewIntent, BankAccountMVI.ViewState>> {
  private final Provider<BankRepository> bankManagerProvider;

  public AccountModule_ProvideBankAccountViewModelFactory(
      Provider<BankRepository> bankManagerProvider) {
    this.bankManagerProvider = bankManagerProvider;
  }

  @Override
  public MviContract.MviViewModel<BankAccountMVI.ViewIntent, BankAccountMVI.ViewState> get() {
    // A new view model, with a new bank-account Single, is built on every get; nothing is cached
    // here.
    return proxyProvideBankAccountViewModel(bankManagerProvider.get());
  }

  public static AccountModule_ProvideBankAccountViewModelFactory create(
      Provider<BankRepository> bankManagerProvider) {
    return new AccountModule_ProvideBankAccountViewModelFactory(bankManagerProvider);
  }

  public static MviContract.MviViewModel<BankAccountMVI.ViewIntent, BankAccountMVI.ViewState> proxyProvideBankAccountViewModel(
      BankRepository bankManager) {
    // Null-checks the module's result, so a null fails here with the message below.
    return Preconditions.checkNotNull(AccountModule.provideBankAccountViewModel(bankManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
