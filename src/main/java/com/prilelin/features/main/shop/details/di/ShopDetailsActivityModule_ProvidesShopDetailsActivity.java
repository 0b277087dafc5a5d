/*
 * Connects ShopDetailsActivity to an injector subcomponent. The nested Builder is an
 * AndroidInjector.Builder, and therefore also an AndroidInjector.Factory, so it can be handed back
 * as the factory for that activity type.
 */
package com.prilelin.features.main.shop.details.di;

import com.prilelin.features.main.shop.details.ShopDetailsActivity;

import dagger.android.AndroidInjector;

public abstract class ShopDetailsActivityModule_ProvidesShopDetailsActivity {
  /**
   * The private constructor means the class is never instantiated or subclassed outside itself.
   */
  private ShopDetailsActivityModule_ProvidesShopDetailsActivity() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShopDetailsActivitySubcomponent.Builder builder);

  public interface ShopDetailsActivitySubcomponent extends AndroidInjector<ShopDetailsActivity> {
    abstract class Builder extends AndroidInjector.Builder<ShopDetailsActivity> {}
  }
}
