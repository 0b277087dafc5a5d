/*
 * Supplies an OfferEngineApi by fetching a BlinkerApi from the injected provider on every get()
 * and passing it to BlinkerApiModule.provideOfferEngineApi. The result is not kept between calls.
 */
package com.prilelin.d.api;

import com.prilelin.api.BlinkerApi;
import com.prilelin.api.apis.OfferEngineApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OfferEngineApiProvider
    implements Factory<OfferEngineApi>
{
    public OfferEngineApiProvider(Provider<BlinkerApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public OfferEngineApi get() {
        return provideOfferEngineApi();
    }

    public OfferEngineApi provideOfferEngineApi() {
        return createOfferEngineApi( apiProvider.get());
    }

    private Provider<BlinkerApi> apiProvider;
    public static OfferEngineApi createOfferEngineApi(BlinkerApi api) {
        // The module result is checked, and null is turned into a NullPointerException with this
        // message rather than being handed out.
        return Preconditions.checkNotNull(BlinkerApiModule.provideOfferEngineApi(api), "Cannot return null from a non-@Nullable @Provides method");
    }
}
