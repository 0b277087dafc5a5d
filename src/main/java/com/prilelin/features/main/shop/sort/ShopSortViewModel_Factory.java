/*
 * Builds ShopSortViewModel instances through Dagger's Factory interface. Each get() reads a
 * SearchEngine from the stored provider and creates a new view model, so no instance is cached
 * here. create() wraps a provider, and newShopSortViewModel builds from an already resolved
 * SearchEngine.
 */
package com.prilelin.features.main.shop.sort;

import com.prilelin.features.main.shop.search.SearchEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopSortViewModel_Factory implements Factory<ShopSortViewModel> {
  private final Provider<SearchEngine> searchEngineProvider;

  public ShopSortViewModel_Factory(Provider<SearchEngine> searchEngineProvider) {
    this.searchEngineProvider = searchEngineProvider;
  }

  @Override
  public ShopSortViewModel get() {
    // A new view model on every call. The engine may differ between calls if the provider is not
    // scoped.
    return new ShopSortViewModel(searchEngineProvider.get());
  }

  public static ShopSortViewModel_Factory create(Provider<SearchEngine> searchEngineProvider) {
    return new ShopSortViewModel_Factory(searchEngineProvider);
  }

  public static ShopSortViewModel newShopSortViewModel(SearchEngine searchEngine) {
    return new ShopSortViewModel(searchEngine);
  }
}
