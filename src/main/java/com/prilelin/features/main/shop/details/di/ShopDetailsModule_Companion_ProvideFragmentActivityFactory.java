/*
 * Exposes the ShopDetailsActivity as a FragmentActivity by delegating to provideFragmentActivity
 * on a ShopDetailsModule.Companion instance. Each get() call pulls the activity from its provider
 * and passes it through proxyProvideFragmentActivity, which fails fast on null.
 */
package com.prilelin.features.main.shop.details.di;

import android.support.v4.app.FragmentActivity;

import com.prilelin.features.main.shop.details.ShopDetailsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopDetailsModule_Companion_ProvideFragmentActivityFactory implements Factory<FragmentActivity> {
  private final ShopDetailsModule.Companion module;

  /**
   * Source of the activity; it is read on each get() call, so the result follows whatever instance
   * the provider currently supplies.
   */
  private final Provider<ShopDetailsActivity> shopDetailsActivityProvider;

  public ShopDetailsModule_Companion_ProvideFragmentActivityFactory(
      ShopDetailsModule.Companion module,
      Provider<ShopDetailsActivity> shopDetailsActivityProvider) {
    this.module = module;
    this.shopDetailsActivityProvider = shopDetailsActivityProvider;
  }

  @Override
  public FragmentActivity get() {
    return proxyProvideFragmentActivity(module, shopDetailsActivityProvider.get());
  }

  public static ShopDetailsModule_Companion_ProvideFragmentActivityFactory create(
      ShopDetailsModule.Companion module,
      Provider<ShopDetailsActivity> shopDetailsActivityProvider) {
    return new ShopDetailsModule_Companion_ProvideFragmentActivityFactory(module, shopDetailsActivityProvider);
  }

  /**
   * Static form that works without a factory instance; a null return from the companion method
   * becomes a NullPointerException with the given message.
   */
  public static FragmentActivity proxyProvideFragmentActivity(ShopDetailsModule.Companion instance,
      ShopDetailsActivity shopDetailsActivity) {
    return Preconditions.checkNotNull(instance.provideFragmentActivity(shopDetailsActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
