/*
 * Builds a new ShopListViewModel from a SearchEngine. The engine either comes from a provider on
 * each get or is passed directly to the static method.
 */
package com.prilelin.features.main.shop.details.list;

import com.prilelin.features.main.shop.search.SearchEngine;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopListViewModel_Factory implements Factory<ShopListViewModel> {
  private final Provider<SearchEngine> searchEngineProvider;

  public ShopListViewModel_Factory(Provider<SearchEngine> searchEngineProvider) {
    this.searchEngineProvider = searchEngineProvider;
  }

  @Override
  public ShopListViewModel get() {
    // Every call builds a new view model; nothing is cached here, and any reuse depends on the
    // caller.
    return new ShopListViewModel(searchEngineProvider.get());
  }

  public static ShopListViewModel_Factory create(Provider<SearchEngine> searchEngineProvider) {
    return new ShopListViewModel_Factory(searchEngineProvider);
  }

  public static ShopListViewModel newShopListViewModel(SearchEngine searchEngine) {
    return new ShopListViewModel(searchEngine);
  }
}
