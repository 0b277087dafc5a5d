/*
 * Supplies a ProductsApi by passing a BlinkerApi from the injected provider to
 * BlinkerApiModule.provideProductsApi. Nothing is stored, so each get() runs the provider and the
 * module again.
 */
package com.prilelin.d.api;

import com.prilelin.api.BlinkerApi;
import com.prilelin.api.apis.ProductsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProductsApiProvider
    implements Factory<ProductsApi>
{
    public ProductsApiProvider(Provider<BlinkerApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public ProductsApi get() {
        return provideProductsApi();
    }

    public ProductsApi provideProductsApi() {
        return createProductsApi( apiProvider.get());
    }

    private Provider<BlinkerApi> apiProvider;
    public static ProductsApi createProductsApi(BlinkerApi api) {
        // The result is checked for null. A null becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(BlinkerApiModule.provideProductsApi(api), "Cannot return null from a non-@Nullable @Provides method");
    }
}
