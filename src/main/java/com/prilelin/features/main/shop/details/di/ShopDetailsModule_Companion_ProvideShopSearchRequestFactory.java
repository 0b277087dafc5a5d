/*
 * Builds the ShopSearchRequest for the screen from two inputs, the ShopDetailsActivity and a
 * LocationViewModel, by calling provideShopSearchRequest on a ShopDetailsModule.Companion
 * instance. Both providers are resolved on every get() call, the activity first and then the
 * location, and the result is null-checked before it is returned. The static create and proxy
 * methods let callers build the factory or the request without calling the constructor.
 */
package com.prilelin.features.main.shop.details.di;

import com.prilelin.api.requests.shop.ShopSearchRequest;
import com.prilelin.features.main.shop.details.ShopDetailsActivity;
import com.prilelin.reusable.LocationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopDetailsModule_Companion_ProvideShopSearchRequestFactory implements Factory<ShopSearchRequest> {
  private final ShopDetailsModule.Companion module;

  private final Provider<ShopDetailsActivity> shopDetailsActivityProvider;

  /**
   * Supplies the LocationViewModel passed as the second argument to provideShopSearchRequest.
   */
  private final Provider<LocationViewModel> locationManagerProvider;

  public ShopDetailsModule_Companion_ProvideShopSearchRequestFactory(
      ShopDetailsModule.Companion module,
      Provider<ShopDetailsActivity> shopDetailsActivityProvider,
      Provider<LocationViewModel> locationManagerProvider) {
    this.module = module;
    this.shopDetailsActivityProvider = shopDetailsActivityProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public ShopSearchRequest get() {
    // The companion is asked again each time get() runs, and no result is cached here, so any
    // reuse depends on the surrounding binding.
    return proxyProvideShopSearchRequest(module, shopDetailsActivityProvider.get(), locationManagerProvider.get());
  }

  public static ShopDetailsModule_Companion_ProvideShopSearchRequestFactory create(
      ShopDetailsModule.Companion module,
      Provider<ShopDetailsActivity> shopDetailsActivityProvider,
      Provider<LocationViewModel> locationManagerProvider) {
    return new ShopDetailsModule_Companion_ProvideShopSearchRequestFactory(module, shopDetailsActivityProvider, locationManagerProvider);
  }

  public static ShopSearchRequest proxyProvideShopSearchRequest(
      ShopDetailsModule.Companion instance, ShopDetailsActivity shopDetailsActivity,
      LocationViewModel locationManager) {
    // Throws a NullPointerException with this message if the companion returns null.
    return Preconditions.checkNotNull(instance.provideShopSearchRequest(shopDetailsActivity, locationManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
