/*
 * Supplies a `ShopSearchRequest` by calling `provideShopRequest` on the companion instance it was
 * given. Both `get` and the static proxy go through the same null check.
 */
package com.prilelin.features.main.shop;

import com.prilelin.api.requests.shop.ShopSearchRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShopModule_Companion_ProvideShopRequestFactory implements Factory<ShopSearchRequest> {
    private final ShopModule.Companion module;

    public ShopModule_Companion_ProvideShopRequestFactory(ShopModule.Companion module) {
        this.module = module;
    }

    @Override
    public ShopSearchRequest get() {
        // Nothing is cached, so each `get` returns a new request.
        return proxyProvideShopRequest(this.module);
    }

    public static ShopModule_Companion_ProvideShopRequestFactory create(ShopModule.Companion module) {
        return new ShopModule_Companion_ProvideShopRequestFactory(module);
    }

    public static ShopSearchRequest proxyProvideShopRequest(ShopModule.Companion instance) {
        // A null result fails at once with a `NullPointerException` carrying this message, instead
        // of passing the null on to whoever is being injected.
        return (ShopSearchRequest) Preconditions.checkNotNull(instance.provideShopRequest(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
