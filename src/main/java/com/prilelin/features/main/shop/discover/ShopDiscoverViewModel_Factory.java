/*
 * Builds ShopDiscoverViewModel instances from nine dependencies: search, location, feature
 * switches, user and session data, configuration, the vehicle API, buying power and the garage. On
 * every call, get pulls one value from each of the nine providers and passes them to the
 * constructor in a fixed order. newShopDiscoverViewModel does the same with values already in
 * hand, and create is a static shorthand for the constructor.
 */
package com.prilelin.features.main.shop.discover;

import com.prilelin.api.apis.VehicleApi;
import com.prilelin.data.api.UserRepo;
import com.prilelin.features.main.shop.search.SearchEngine;
import com.prilelin.features.prequal.buyingpower.BuyingPowerRepo;
import com.prilelin.repos.garage.GarageRepository;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.reusable.LocationViewModel;
import com.prilelin.singletons.ConfigurationClient;
import com.prilelin.singletons.FeatureSwitchClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopDiscoverViewModel_Factory implements Factory<ShopDiscoverViewModel> {
  private final Provider<SearchEngine> searchEngineProvider;

  private final Provider<LocationViewModel> locationManagerProvider;

  private final Provider<FeatureSwitchClient> featureSwitchClientProvider;

  private final Provider<UserRepo> userRepoProvider;

  private final Provider<SessionRepository> meRepoProvider;

  private final Provider<ConfigurationClient> configurationClientProvider;

  private final Provider<VehicleApi> vehicleApiProvider;

  private final Provider<BuyingPowerRepo> buyingPowerRepoProvider;

  private final Provider<GarageRepository> garageRepoProvider;

  /**
   * The nine parameters all have different types. Passing providers in the wrong order therefore
   * fails to compile instead of silently swapping dependencies.
   */
  public ShopDiscoverViewModel_Factory(Provider<SearchEngine> searchEngineProvider,
      Provider<LocationViewModel> locationManagerProvider,
      Provider<FeatureSwitchClient> featureSwitchClientProvider,
      Provider<UserRepo> userRepoProvider, Provider<SessionRepository> meRepoProvider,
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<VehicleApi> vehicleApiProvider, Provider<BuyingPowerRepo> buyingPowerRepoProvider,
      Provider<GarageRepository> garageRepoProvider) {
    this.searchEngineProvider = searchEngineProvider;
    this.locationManagerProvider = locationManagerProvider;
    this.featureSwitchClientProvider = featureSwitchClientProvider;
    this.userRepoProvider = userRepoProvider;
    this.meRepoProvider = meRepoProvider;
    this.configurationClientProvider = configurationClientProvider;
    this.vehicleApiProvider = vehicleApiProvider;
    this.buyingPowerRepoProvider = buyingPowerRepoProvider;
    this.garageRepoProvider = garageRepoProvider;
  }

  @Override
  public ShopDiscoverViewModel get() {
    // Java evaluates the arguments left to right, so the providers are read in field order. If one
    // of them throws, the later providers are not read and no view model is built. Every get
    // creates a new view model and queries every provider again.
    return new ShopDiscoverViewModel(searchEngineProvider.get(), locationManagerProvider.get(), featureSwitchClientProvider.get(), userRepoProvider.get(), meRepoProvider.get(), configurationClientProvider.get(), vehicleApiProvider.get(), buyingPowerRepoProvider.get(), garageRepoProvider.get());
  }

  public static ShopDiscoverViewModel_Factory create(Provider<SearchEngine> searchEngineProvider,
      Provider<LocationViewModel> locationManagerProvider,
      Provider<FeatureSwitchClient> featureSwitchClientProvider,
      Provider<UserRepo> userRepoProvider, Provider<SessionRepository> meRepoProvider,
      Provider<ConfigurationClient> configurationClientProvider,
      Provider<VehicleApi> vehicleApiProvider, Provider<BuyingPowerRepo> buyingPowerRepoProvider,
      Provider<GarageRepository> garageRepoProvider) {
    return new ShopDiscoverViewModel_Factory(searchEngineProvider, locationManagerProvider, featureSwitchClientProvider, userRepoProvider, meRepoProvider, configurationClientProvider, vehicleApiProvider, buyingPowerRepoProvider, garageRepoProvider);
  }

  public static ShopDiscoverViewModel newShopDiscoverViewModel(SearchEngine searchEngine,
      LocationViewModel locationManager, FeatureSwitchClient featureSwitchClient, UserRepo userRepo,
      SessionRepository meRepo, ConfigurationClient configurationClient, VehicleApi vehicleApi,
      BuyingPowerRepo buyingPowerRepo, GarageRepository garageRepo) {
    // No provider is involved here: the nine values go straight to the constructor in the same
    // order that get uses.
    return new ShopDiscoverViewModel(searchEngine, locationManager, featureSwitchClient, userRepo, meRepo, configurationClient, vehicleApi, buyingPowerRepo, garageRepo);
  }
}
