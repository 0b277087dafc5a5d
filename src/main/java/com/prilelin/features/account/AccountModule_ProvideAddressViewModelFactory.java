/*
 * Supplies AddressViewModel instances for injection. get fetches an AddressRepository from the
 * stored provider and hands it to AccountModule.provideAddressViewModel.
 */
package com.prilelin.features.account;

import com.prilelin.features.account.address.AddressViewModel;
import com.prilelin.repos.address.AddressRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AccountModule_ProvideAddressViewModelFactory implements Factory<AddressViewModel> {
  private final Provider<AddressRepository> addressRepoProvider;

  public AccountModule_ProvideAddressViewModelFactory(Provider<AddressRepository> addressRepoProvider) {
    this.addressRepoProvider = addressRepoProvider;
  }

  @Override
  public AddressViewModel get() {
    return proxyProvideAddressViewModel(addressRepoProvider.get());
  }

  public static AccountModule_ProvideAddressViewModelFactory create(Provider<AddressRepository> addressRepoProvider) {
    return new AccountModule_ProvideAddressViewModelFactory(addressRepoProvider);
  }

  /**
   * Static, so a caller that already holds a repository can build the view model without a
   * factory. A null from the module becomes a NullPointerException carrying the message below
   * instead of a null injected into a screen.
   */
  public static AddressViewModel proxyProvideAddressViewModel(AddressRepository addressRepo) {
    return Preconditions.checkNotNull(AccountModule.provideAddressViewModel(addressRepo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
