/*
 * Supplies a ListingsApi by taking a BlinkerApi from the injected provider and handing it to
 * BlinkerApiModule.provideListingsApi. No instance is kept, so every get() repeats both steps.
 */
package com.prilelin.d.api;

import com.prilelin.api.BlinkerApi;
import com.prilelin.api.apis.ListingsApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ListingsApiProvider
    implements Factory<ListingsApi>
{
    public ListingsApiProvider(Provider<BlinkerApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public ListingsApi get() {
        return provideListingsApi();
    }

    public ListingsApi provideListingsApi() {
        return createListingsApi( apiProvider.get());
    }

    private Provider<BlinkerApi> apiProvider;
    public static ListingsApi createListingsApi(BlinkerApi api) {
        // If the module returns null, this throws a NullPointerException with the given message
        // instead of returning null.
        return Preconditions.checkNotNull(BlinkerApiModule.provideListingsApi(api), "Cannot return null from a non-@Nullable @Provides method");
    }
}
