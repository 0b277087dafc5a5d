/*
 * Abstract class with one abstract method that returns a ShopDetailsActivity; it holds no state.
 */
package com.prilelin.features.main.shop.details.di;

import com.prilelin.features.main.shop.details.ShopDetailsActivity;

public abstract class ShopDetailsActivityModule {
    public abstract ShopDetailsActivity providesShopDetailsActivity();
}
