/*
 * Declares an injector subcomponent and its builder for ShopListFragment, and binds that builder
 * as the fragment's injector factory.
 */
package com.prilelin.features.main.shop.details.list;

import dagger.android.AndroidInjector;

public abstract class ShopListModule_ProvideShopListFragment {
  /**
   * The private constructor means this class is never instantiated; it only holds declarations.
   */
  private ShopListModule_ProvideShopListFragment() {
  }

  public interface ShopListFragmentSubcomponent extends AndroidInjector<ShopListFragment> {
    abstract class Builder extends AndroidInjector.Builder<ShopListFragment> {
    }
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      ShopListFragmentSubcomponent.Builder builder);
}
