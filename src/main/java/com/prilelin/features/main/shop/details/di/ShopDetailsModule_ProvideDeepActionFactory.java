/*
 * Produces a DeepAction by calling the static ShopDetailsModule.provideDeepAction with the
 * ShopDetailsActivity, without any module or companion instance. It mirrors the companion-based
 * DeepAction factory but needs only the activity provider.
 */
package com.prilelin.features.main.shop.details.di;

import com.prilelin.features.main.shop.details.ShopDetailsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopDetailsModule_ProvideDeepActionFactory implements Factory<ShopDetailsActivity.DeepAction> {
  private final Provider<ShopDetailsActivity> shopDetailsActivityProvider;

  public ShopDetailsModule_ProvideDeepActionFactory(
      Provider<ShopDetailsActivity> shopDetailsActivityProvider) {
    this.shopDetailsActivityProvider = shopDetailsActivityProvider;
  }

  @Override
  public ShopDetailsActivity.DeepAction get() {
    return proxyProvideDeepAction(shopDetailsActivityProvider.get());
  }

  public static ShopDetailsModule_ProvideDeepActionFactory create(
      Provider<ShopDetailsActivity> shopDetailsActivityProvider) {
    return new ShopDetailsModule_ProvideDeepActionFactory(shopDetailsActivityProvider);
  }

  public static ShopDetailsActivity.DeepAction proxyProvideDeepAction(
      ShopDetailsActivity shopDetailsActivity) {
    // A null from provideDeepAction is turned into a NullPointerException here, so a DeepAction
    // from this factory is never null.
    return Preconditions.checkNotNull(ShopDetailsModule.provideDeepAction(shopDetailsActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
