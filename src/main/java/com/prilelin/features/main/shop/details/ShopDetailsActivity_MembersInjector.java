/*
 * Fills the dependency fields of a ShopDetailsActivity. Eight providers are captured once at
 * construction, and each injectMembers call pulls one value from every provider and writes it into
 * the matching field through a static setter. The setters are public and static, so a caller that
 * already holds a value can assign a single field without building the injector. The activity's
 * fields are written directly, so they must be visible from this package.
 */
package com.prilelin.features.main.shop.details;

import android.support.v4.app.Fragment;

import com.prilelin.analytics.breadcrumb.Logger;
import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.features.main.shop.details.list.ShopListMVVM;
import com.prilelin.features.main.shop.filter.ShopFilterMVVM;
import com.prilelin.features.main.shop.search.ShopSearchMVVM;
import com.prilelin.features.main.shop.sort.ShopSortMVVM;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class ShopDetailsActivity_MembersInjector implements MembersInjector<ShopDetailsActivity> {
  /**
   * Source of the screen's main view model. get() is called again on every injectMembers call, so
   * whether the activity gets a shared or a new instance depends on how this provider is bound.
   */
  private final Provider<ShopDetailsMVVM.ViewModel> viewModelProvider;

  private final Provider<ShopSortMVVM.ViewModel> sortViewModelProvider;

  private final Provider<ShopFilterMVVM.ViewModel> filterViewModelProvider;

  private final Provider<ShopSearchMVVM.ViewModel> searchViewModelProvider;

  private final Provider<ShopListMVVM.ViewModel> shopListViewModelProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  private final Provider<Logger> breadcrumberProvider;

  /**
   * Supplies the dispatcher stored on the activity for injecting its fragments; it is typed to the
   * android.support.v4 Fragment, not the platform Fragment.
   */
  private final Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider;

  /**
   * Stores the providers without calling get(), so no dependency is built until injectMembers
   * runs.
   */
  public ShopDetailsActivity_MembersInjector(
      Provider<ShopDetailsMVVM.ViewModel> viewModelProvider,
      Provider<ShopSortMVVM.ViewModel> sortViewModelProvider,
      Provider<ShopFilterMVVM.ViewModel> filterViewModelProvider,
      Provider<ShopSearchMVVM.ViewModel> searchViewModelProvider,
      Provider<ShopListMVVM.ViewModel> shopListViewModelProvider,
      Provider<AnalyticsTracker> analyticsHubProvider,
      Provider<Logger> breadcrumberProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    this.viewModelProvider = viewModelProvider;
    this.sortViewModelProvider = sortViewModelProvider;
    this.filterViewModelProvider = filterViewModelProvider;
    this.searchViewModelProvider = searchViewModelProvider;
    this.shopListViewModelProvider = shopListViewModelProvider;
    this.analyticsHubProvider = analyticsHubProvider;
    this.breadcrumberProvider = breadcrumberProvider;
    this.supportFragmentInjectorProvider = supportFragmentInjectorProvider;
  }

  /**
   * Static entry point with the same effect as the constructor; it returns the interface type, so
   * callers depend only on MembersInjector<ShopDetailsActivity>.
   */
  public static MembersInjector<ShopDetailsActivity> create(
      Provider<ShopDetailsMVVM.ViewModel> viewModelProvider,
      Provider<ShopSortMVVM.ViewModel> sortViewModelProvider,
      Provider<ShopFilterMVVM.ViewModel> filterViewModelProvider,
      Provider<ShopSearchMVVM.ViewModel> searchViewModelProvider,
      Provider<ShopListMVVM.ViewModel> shopListViewModelProvider,
      Provider<AnalyticsTracker> analyticsHubProvider, Provider<Logger> breadcrumberProvider,
      Provider<DispatchingAndroidInjector<Fragment>> supportFragmentInjectorProvider) {
    return new ShopDetailsActivity_MembersInjector(viewModelProvider, sortViewModelProvider, filterViewModelProvider, searchViewModelProvider, shopListViewModelProvider, analyticsHubProvider, breadcrumberProvider, supportFragmentInjectorProvider);
  }

  @Override
  public void injectMembers(ShopDetailsActivity instance) {
    // Assignments run in the listed order and none is checked for null; if a provider's get()
    // throws, fields set earlier stay assigned and later ones keep their previous values.
    injectViewModel(instance, viewModelProvider.get());
    injectSortViewModel(instance, sortViewModelProvider.get());
    injectFilterViewModel(instance, filterViewModelProvider.get());
    injectSearchViewModel(instance, searchViewModelProvider.get());
    injectShopListViewModel(instance, shopListViewModelProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
    injectBreadcrumber(instance, breadcrumberProvider.get());
    injectSupportFragmentInjector(instance, supportFragmentInjectorProvider.get());
  }

  /**
   * Plain field write with no null check; calling it again replaces whatever view model the
   * activity already held.
   */
  public static void injectViewModel(ShopDetailsActivity instance,
      ShopDetailsMVVM.ViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectSortViewModel(ShopDetailsActivity instance,
      ShopSortMVVM.ViewModel sortViewModel) {
    instance.sortViewModel = sortViewModel;
  }

  public static void injectFilterViewModel(ShopDetailsActivity instance,
      ShopFilterMVVM.ViewModel filterViewModel) {
    instance.filterViewModel = filterViewModel;
  }

  public static void injectSearchViewModel(ShopDetailsActivity instance,
      ShopSearchMVVM.ViewModel searchViewModel) {
    instance.searchViewModel = searchViewModel;
  }

  public static void injectShopListViewModel(ShopDetailsActivity instance,
      ShopListMVVM.ViewModel shopListViewModel) {
    instance.shopListViewModel = shopListViewModel;
  }

  public static void injectAnalyticsHub(ShopDetailsActivity instance,
      AnalyticsTracker analyticsHub) {
    instance.analyticsHub = analyticsHub;
  }

  public static void injectBreadcrumber(ShopDetailsActivity instance, Logger breadcrumber) {
    instance.breadcrumber = breadcrumber;
  }

  /**
   * Stores the fragment dispatcher; like the other setters it is static, so it works on an
   * activity without an injector instance.
   */
  public static void injectSupportFragmentInjector(ShopDetailsActivity instance,
      DispatchingAndroidInjector<Fragment> supportFragmentInjector) {
    instance.supportFragmentInjector = supportFragmentInjector;
  }
}
