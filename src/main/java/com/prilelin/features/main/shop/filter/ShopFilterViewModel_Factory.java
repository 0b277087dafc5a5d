/*
 * Dagger factory that constructs a ShopFilterViewModel from a SearchEngine and a
 * LocationViewModel. get builds a new instance on every call, so any sharing of one view model
 * must come from whoever holds the result.
 */
package com.prilelin.features.main.shop.filter;

import com.prilelin.features.main.shop.search.SearchEngine;
import com.prilelin.reusable.LocationViewModel;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopFilterViewModel_Factory implements Factory<ShopFilterViewModel> {
  private final Provider<SearchEngine> searchEngineProvider;

  private final Provider<LocationViewModel> locationManagerProvider;

  public ShopFilterViewModel_Factory(Provider<SearchEngine> searchEngineProvider,
      Provider<LocationViewModel> locationManagerProvider) {
    this.searchEngineProvider = searchEngineProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public ShopFilterViewModel get() {
    // Dependencies are fetched in constructor order: the search engine first, then the location
    // view model.
    return new ShopFilterViewModel(searchEngineProvider.get(), locationManagerProvider.get());
  }

  public static ShopFilterViewModel_Factory create(Provider<SearchEngine> searchEngineProvider,
      Provider<LocationViewModel> locationManagerProvider) {
    return new ShopFilterViewModel_Factory(searchEngineProvider, locationManagerProvider);
  }

  /**
   * Builds the view model directly for callers that already hold both dependencies, bypassing the
   * providers.
   */
  public static ShopFilterViewModel newShopFilterViewModel(SearchEngine searchEngine,
      LocationViewModel locationManager) {
    return new ShopFilterViewModel(searchEngine, locationManager);
  }
}
