/*
 * Produces the activity's DeepAction by asking a ShopDetailsModule.Companion instance to derive it
 * from the current ShopDetailsActivity. Each get() call fetches the activity from its provider and
 * passes both to proxyProvideDeepAction, which rejects a null result.
 */
package com.prilelin.features.main.shop.details.di;

import com.prilelin.features.main.shop.details.ShopDetailsActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopDetailsModule_Companion_ProvideDeepActionFactory implements Factory<ShopDetailsActivity.DeepAction> {
  /**
   * Companion instance whose provideDeepAction does the work; it is held directly rather than
   * through a provider, so the same object serves every get() call.
   */
  private final ShopDetailsModule.Companion module;

  private final Provider<ShopDetailsActivity> shopDetailsActivityProvider;

  public ShopDetailsModule_Companion_ProvideDeepActionFactory(ShopDetailsModule.Companion module,
      Provider<ShopDetailsActivity> shopDetailsActivityProvider) {
    this.module = module;
    this.shopDetailsActivityProvider = shopDetailsActivityProvider;
  }

  @Override
  public ShopDetailsActivity.DeepAction get() {
    return proxyProvideDeepAction(module, shopDetailsActivityProvider.get());
  }

  public static ShopDetailsModule_Companion_ProvideDeepActionFactory create(
      ShopDetailsModule.Companion module,
      Provider<ShopDetailsActivity> shopDetailsActivityProvider) {
    return new ShopDetailsModule_Companion_ProvideDeepActionFactory(module, shopDetailsActivityProvider);
  }

  public static ShopDetailsActivity.DeepAction proxyProvideDeepAction(
      ShopDetailsModule.Companion instance, ShopDetailsActivity shopDetailsActivity) {
    // Preconditions.checkNotNull throws a NullPointerException carrying this message if
    // provideDeepAction returns null, so callers never receive a null DeepAction.
    return Preconditions.checkNotNull(instance.provideDeepAction(shopDetailsActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
