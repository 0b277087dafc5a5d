/*
 * Supplies an OffersApi. Each get() fetches a BlinkerApi from the provider and hands it to
 * BlinkerApiModule.provideOffersApi, without caching what comes back.
 */
package com.prilelin.d.api;

import com.prilelin.api.BlinkerApi;
import com.prilelin.api.apis.OffersApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OffersApiProvider
    implements Factory<OffersApi>
{
    public OffersApiProvider(Provider<BlinkerApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public OffersApi get() {
        return provideOffersApi();
    }

    public OffersApi provideOffersApi() {
        return createOffersApi( apiProvider.get());
    }

    private Provider<BlinkerApi> apiProvider;
    public static OffersApi createOffersApi(BlinkerApi api) {
        // A null module result throws a NullPointerException with this message instead of reaching
        // the caller.
        return Preconditions.checkNotNull(BlinkerApiModule.provideOffersApi(api), "Cannot return null from a non-@Nullable @Provides method");
    }
}
