/*
 * Creates a ShopSearchRequest from the ShopDetailsActivity and a LocationViewModel through the
 * static ShopDetailsModule.provideShopSearchRequest. On every call, get() resolves the activity
 * and then the location view model, and returns whatever the module method gives after a null
 * check.
 */
package com.prilelin.features.main.shop.details.di;

import com.prilelin.api.requests.shop.ShopSearchRequest;
import com.prilelin.features.main.shop.details.ShopDetailsActivity;
import com.prilelin.reusable.LocationViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopDetailsModule_ProvideShopSearchRequestFactory implements Factory<ShopSearchRequest> {
  private final Provider<ShopDetailsActivity> shopDetailsActivityProvider;

  /**
   * Second argument to provideShopSearchRequest; it is read anew on each get() call.
   */
  private final Provider<LocationViewModel> locationManagerProvider;

  public ShopDetailsModule_ProvideShopSearchRequestFactory(
      Provider<ShopDetailsActivity> shopDetailsActivityProvider,
      Provider<LocationViewModel> locationManagerProvider) {
    this.shopDetailsActivityProvider = shopDetailsActivityProvider;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public ShopSearchRequest get() {
    return proxyProvideShopSearchRequest(shopDetailsActivityProvider.get(), locationManagerProvider.get());
  }

  public static ShopDetailsModule_ProvideShopSearchRequestFactory create(
      Provider<ShopDetailsActivity> shopDetailsActivityProvider,
      Provider<LocationViewModel> locationManagerProvider) {
    return new ShopDetailsModule_ProvideShopSearchRequestFactory(shopDetailsActivityProvider, locationManagerProvider);
  }

  public static ShopSearchRequest proxyProvideShopSearchRequest(
      ShopDetailsActivity shopDetailsActivity, LocationViewModel locationManager) {
    // Throws a NullPointerException with this message if provideShopSearchRequest returns null.
    return Preconditions.checkNotNull(ShopDetailsModule.provideShopSearchRequest(shopDetailsActivity, locationManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
