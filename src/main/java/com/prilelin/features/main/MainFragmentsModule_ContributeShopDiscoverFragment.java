/*
 * Declares the Dagger Android binding for ShopDiscoverFragment: a subcomponent extending
 * AndroidInjector for that fragment, whose abstract Builder is bound as its injector factory.
 */
package com.prilelin.features.main;

import com.prilelin.features.main.shop.discover.ShopDiscoverFragment;

import dagger.android.AndroidInjector;

public abstract class MainFragmentsModule_ContributeShopDiscoverFragment {
  private MainFragmentsModule_ContributeShopDiscoverFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShopDiscoverFragmentSubcomponent.Builder builder);

  public interface ShopDiscoverFragmentSubcomponent extends AndroidInjector<ShopDiscoverFragment> {
    abstract class Builder extends AndroidInjector.Builder<ShopDiscoverFragment> {
    }
  }
}
