/*
 * Supplies a FragmentActivity by handing the ShopDetailsActivity from its provider to the static
 * ShopDetailsModule.provideFragmentActivity. Unlike the companion-based variant it keeps no module
 * reference, so create needs only the activity provider.
 */
package com.prilelin.features.main.shop.details.di;

import android.support.v4.app.FragmentActivity;

import com.prilelin.features.main.shop.details.ShopDetailsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopDetailsModule_ProvideFragmentActivityFactory implements Factory<FragmentActivity> {
  private final Provider<ShopDetailsActivity> shopDetailsActivityProvider;

  public ShopDetailsModule_ProvideFragmentActivityFactory(
      Provider<ShopDetailsActivity> shopDetailsActivityProvider) {
    this.shopDetailsActivityProvider = shopDetailsActivityProvider;
  }

  @Override
  public FragmentActivity get() {
    return proxyProvideFragmentActivity(shopDetailsActivityProvider.get());
  }

  public static ShopDetailsModule_ProvideFragmentActivityFactory create(
      Provider<ShopDetailsActivity> shopDetailsActivityProvider) {
    return new ShopDetailsModule_ProvideFragmentActivityFactory(shopDetailsActivityProvider);
  }

  /**
   * Can be called directly with an activity; the result is null-checked before it is returned.
   */
  public static FragmentActivity proxyProvideFragmentActivity(ShopDetailsActivity shopDetailsActivity) {
    return Preconditions.checkNotNull(ShopDetailsModule.provideFragmentActivity(shopDetailsActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
