/*
 * Supplies FileCabinetViewModel instances for injection. get pulls a FileCabinetRepo from the
 * stored provider on every call and passes it to AccountModule.provideFileCabinetViewModel, so
 * each call yields a new view model.
 */
package com.prilelin.features.account;

import com.prilelin.features.account.file.FileCabinetViewModel;
import com.prilelin.repos.legal.FileCabinetRepo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideFileCabinetViewModelFactory implements Factory<FileCabinetViewModel> {
  private final Provider<FileCabinetRepo> fileCabinetRepoProvider;

  public AccountModule_ProvideFileCabinetViewModelFactory(
      Provider<FileCabinetRepo> fileCabinetRepoProvider) {
    this.fileCabinetRepoProvider = fileCabinetRepoProvider;
  }

  @Override
  public FileCabinetViewModel get() {
    return proxyProvideFileCabinetViewModel(fileCabinetRepoProvider.get());
  }

  public static AccountModule_ProvideFileCabinetViewModelFactory create(
      Provider<FileCabinetRepo> fileCabinetRepoProvider) {
    return new AccountModule_ProvideFileCabinetViewModelFactory(fileCabinetRepoProvider);
  }

  /**
   * Static, so callers holding a repository can skip the factory. A null result from the module
   * throws a NullPointerException with the message below.
   */
  public static FileCabinetViewModel proxyProvideFileCabinetViewModel(
      FileCabinetRepo fileCabinetRepo) {
    return Preconditions.checkNotNull(AccountModule.provideFileCabinetViewModel(fileCabinetRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
