/*
 * Builds ShopDetailsViewModel instances from five dependencies: the list, filter, sort and search
 * view models plus the activity's DeepAction. The providers are kept at construction and resolved
 * only when get() runs, and each call constructs a new ShopDetailsViewModel.
 * newShopDetailsViewModel does the same construction for callers that already hold the five
 * values.
 */
package com.prilelin.features.main.shop.details;

import com.prilelin.features.main.shop.details.list.ShopListMVVM;
import com.prilelin.features.main.shop.filter.ShopFilterMVVM;
import com.prilelin.features.main.shop.search.ShopSearchMVVM;
import com.prilelin.features.main.shop.sort.ShopSortMVVM;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShopDetailsViewModel_Factory implements Factory<ShopDetailsViewModel> {
  private final Provider<ShopListMVVM.ViewModel> shopListViewModelProvider;

  private final Provider<ShopFilterMVVM.ViewModel> shopFilterViewModelProvider;

  private final Provider<ShopSortMVVM.ViewModel> shopSortViewModelProvider;

  private final Provider<ShopSearchMVVM.ViewModel> shopSearchViewModelProvider;

  /**
   * Provides the DeepAction taken from the activity; it is resolved on every get() call along with
   * the four view model providers.
   */
  private final Provider<ShopDetailsActivity.DeepAction> deepActionProvider;

  public ShopDetailsViewModel_Factory(Provider<ShopListMVVM.ViewModel> shopListViewModelProvider,
      Provider<ShopFilterMVVM.ViewModel> shopFilterViewModelProvider,
      Provider<ShopSortMVVM.ViewModel> shopSortViewModelProvider,
      Provider<ShopSearchMVVM.ViewModel> shopSearchViewModelProvider,
      Provider<ShopDetailsActivity.DeepAction> deepActionProvider) {
    this.shopListViewModelProvider = shopListViewModelProvider;
    this.shopFilterViewModelProvider = shopFilterViewModelProvider;
    this.shopSortViewModelProvider = shopSortViewModelProvider;
    this.shopSearchViewModelProvider = shopSearchViewModelProvider;
    this.deepActionProvider = deepActionProvider;
  }

  @Override
  public ShopDetailsViewModel get() {
    // Argument order matters: the constructor takes list, filter, sort, search, then deep action,
    // which differs from the sort-before-filter order used by the activity injector.
    return new ShopDetailsViewModel(shopListViewModelProvider.get(), shopFilterViewModelProvider.get(), shopSortViewModelProvider.get(), shopSearchViewModelProvider.get(), deepActionProvider.get());
  }

  public static ShopDetailsViewModel_Factory create(
      Provider<ShopListMVVM.ViewModel> shopListViewModelProvider,
      Provider<ShopFilterMVVM.ViewModel> shopFilterViewModelProvider,
      Provider<ShopSortMVVM.ViewModel> shopSortViewModelProvider,
      Provider<ShopSearchMVVM.ViewModel> shopSearchViewModelProvider,
      Provider<ShopDetailsActivity.DeepAction> deepActionProvider) {
    return new ShopDetailsViewModel_Factory(shopListViewModelProvider, shopFilterViewModelProvider, shopSortViewModelProvider, shopSearchViewModelProvider, deepActionProvider);
  }

  /**
   * Bypasses the providers entirely; none of the arguments is checked for null here.
   */
  public static ShopDetailsViewModel newShopDetailsViewModel(ShopListMVVM.ViewModel shopListViewModel,
      ShopFilterMVVM.ViewModel shopFilterViewModel,
      ShopSortMVVM.ViewModel shopSortViewModel,
      ShopSearchMVVM.ViewModel shopSearchViewModel,
      ShopDetailsActivity.DeepAction deepAction) {
    return new ShopDetailsViewModel(shopListViewModel, shopFilterViewModel, shopSortViewModel, shopSearchViewModel, deepAction);
  }
}
