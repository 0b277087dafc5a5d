/*
 * Supplies a ShopApi by handing the BlinkerApi from the injected provider to
 * BlinkerApiModule.provideShopApi. This is repeated on each get(), because no result is cached.
 */
package com.prilelin.d.api;

import com.prilelin.api.BlinkerApi;
import com.prilelin.api.apis.ShopApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ShopApiProvider
    implements Factory<ShopApi>
{
    public ShopApiProvider(Provider<BlinkerApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public ShopApi get() {
        return provideShopApi();
    }

    public ShopApi provideShopApi() {
        return createShopApi( apiProvider.get());
    }

    private Provider<BlinkerApi> apiProvider;
    public static ShopApi createShopApi(BlinkerApi api) {
        // A null module result ends in a NullPointerException with this message.
        return Preconditions.checkNotNull(BlinkerApiModule.provideShopApi(api), "Cannot return null from a non-@Nullable @Provides method");
    }
}
