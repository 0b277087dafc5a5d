/*
 * Supplies a `ShopSearchRequest` through the module's static `provideShopRequest`. It has no
 * state, so `create` always returns the one shared instance, and each `get` still builds a new,
 * null-checked request.
 */
package com.prilelin.features.main.shop;

import com.prilelin.api.requests.shop.ShopSearchRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopModule_ProvideShopRequestFactory implements Factory<ShopSearchRequest> {
    private static final ShopModule_ProvideShopRequestFactory INSTANCE = new ShopModule_ProvideShopRequestFactory();

    @Override
    public ShopSearchRequest get() {
        return proxyProvideShopRequest();
    }

    public static ShopModule_ProvideShopRequestFactory create() {
        return INSTANCE;
    }

    public static ShopSearchRequest proxyProvideShopRequest() {
        return (ShopSearchRequest) Preconditions.checkNotNull(ShopModule.provideShopRequest(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
