/*
 * Creates ShopSearchViewModel instances for Dagger from a SearchEngine provider and a Logger
 * provider. get() builds a new view model on each call, and newShopSearchViewModel() builds one
 * from ready values.
 */
package com.prilelin.features.main.shop.search;

import com.prilelin.analytics.breadcrumb.Logger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopSearchViewModel_Factory implements Factory<ShopSearchViewModel> {
  private final Provider<SearchEngine> searchEngineProvider;

  private final Provider<Logger> breadcrumberProvider;

  public ShopSearchViewModel_Factory(Provider<SearchEngine> searchEngineProvider,
      Provider<Logger> breadcrumberProvider) {
    this.searchEngineProvider = searchEngineProvider;
    this.breadcrumberProvider = breadcrumberProvider;
  }

  @Override
  public ShopSearchViewModel get() {
    // This is a plain constructor call with no caching; keeping one instance per activity is left
    // to the ViewModelProviders lookup in the module.
    return new ShopSearchViewModel(searchEngineProvider.get(), breadcrumberProvider.get());
  }

  public static ShopSearchViewModel_Factory create(Provider<SearchEngine> searchEngineProvider,
      Provider<Logger> breadcrumberProvider) {
    return new ShopSearchViewModel_Factory(searchEngineProvider, breadcrumberProvider);
  }

  public static ShopSearchViewModel newShopSearchViewModel(SearchEngine searchEngine,
      Logger breadcrumber) {
    return new ShopSearchViewModel(searchEngine, breadcrumber);
  }
}
