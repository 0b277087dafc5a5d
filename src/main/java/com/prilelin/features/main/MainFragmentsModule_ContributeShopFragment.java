/*
 * Declares the Dagger Android binding for ShopFragment: a subcomponent injecting that fragment,
 * whose abstract Builder is bound as the fragment's injector factory.
 */
package com.prilelin.features.main;

import com.prilelin.features.main.shop.ShopFragment;

import dagger.android.AndroidInjector;

public abstract class MainFragmentsModule_ContributeShopFragment {
  private MainFragmentsModule_ContributeShopFragment() {
  }

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(ShopFragmentSubcomponent.Builder builder);

  public interface ShopFragmentSubcomponent extends AndroidInjector<ShopFragment> {
    abstract class Builder extends AndroidInjector.Builder<ShopFragment> {
    }
  }
}
