/*
 * Declares a Dagger Android subcomponent that injects ShopSearchFragment. Its builder is bound as
 * the injector factory that the framework uses to create the subcomponent.
 */
package com.prilelin.features.main.shop.search;

import dagger.android.AndroidInjector;

public abstract class ShopSearchModule_ProvideShopSearchFragment {
    private ShopSearchModule_ProvideShopSearchFragment() {
    }

    /**
     * An abstract subcomponent for the {@link ShopSearchFragment}.
     */
    public interface ShopSearchFragmentSubcomponent extends AndroidInjector<ShopSearchFragment> {
        abstract class Builder extends AndroidInjector.Builder<ShopSearchFragment> {
        }
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
        ShopSearchFragmentSubcomponent.Builder builder);
}
