/*
 * Builds BuyingPowerApiRepo instances from three providers: the BuyingPower API, the user repo and
 * the address repository. get asks each provider for a value and passes the values to the
 * constructor in that order. create wraps the providers, and newBuyingPowerApiRepo builds a repo
 * directly from values that are already resolved.
 */
package com.prilelin.features.prequal.buyingpower;

import com.prilelin.api.apis.BuyingPowerApi;
import com.prilelin.data.api.UserRepo;
import com.prilelin.repos.address.AddressRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuyingPowerApiRepo_Factory implements Factory<BuyingPowerApiRepo> {
  private final Provider<BuyingPowerApi> apiProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<AddressRepository> addressRepoProvider;

  public BuyingPowerApiRepo_Factory(
      Provider<BuyingPowerApi> apiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<AddressRepository> addressRepoProvider) {
    this.apiProvider = apiProvider;
    this.userRepoProvider = userRepoProvider;
    this.addressRepoProvider = addressRepoProvider;
  }

  /**
   * Nothing is cached here, so two get calls produce two distinct repo objects, even if the
   * providers return the same dependencies.
   */
  @Override
  public BuyingPowerApiRepo get() {
    return new BuyingPowerApiRepo(apiProvider.get(), userRepoProvider.get(), addressRepoProvider.get());
  }

  public static BuyingPowerApiRepo_Factory create(
      Provider<BuyingPowerApi> apiProvider,
      Provider<UserRepo> userRepoProvider,
      Provider<AddressRepository> addressRepoProvider) {
    return new BuyingPowerApiRepo_Factory(apiProvider, userRepoProvider, addressRepoProvider);
  }

  public static BuyingPowerApiRepo newBuyingPowerApiRepo(BuyingPowerApi api, UserRepo userRepo,
      AddressRepository addressRepository) {
    return new BuyingPowerApiRepo(api, userRepo, addressRepository);
  }
}
