/*
 * Declares a Dagger Android subcomponent for injecting ShopFilterFragment. Its Builder is bound as
 * the AndroidInjector.Factory used for that fragment. The private constructor prevents instances.
 */
package com.prilelin.features.main.shop.filter;

import dagger.android.AndroidInjector;

public abstract class ShopFilterModule_ProvideShopFilterFragment {
  private ShopFilterModule_ProvideShopFilterFragment() {}

  public interface ShopFilterFragmentSubcomponent extends AndroidInjector<ShopFilterFragment> {
    abstract class Builder extends AndroidInjector.Builder<ShopFilterFragment> {
    }
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShopFilterFragmentSubcomponent.Builder builder);
}
