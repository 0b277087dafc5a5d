/*
 * Supplies a RefinanceApi. Every get() pulls a BlinkerApi from the provider and passes it to
 * BlinkerApiModule.provideRefinanceApi, and the factory keeps no built instance.
 */
package com.prilelin.d.api;

import com.prilelin.api.BlinkerApi;
import com.prilelin.api.apis.RefinanceApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RefinanceApiProvider
    implements Factory<RefinanceApi>
{
    public RefinanceApiProvider(Provider<BlinkerApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public RefinanceApi get() {
        return provideRefinanceApi();
    }

    public RefinanceApi provideRefinanceApi() {
        return createRefinanceApi( apiProvider.get());
    }

    private Provider<BlinkerApi> apiProvider;
    public static RefinanceApi createRefinanceApi(BlinkerApi api) {
        // A null returned by the module is not passed on. It throws a NullPointerException with
        // this message instead.
        return Preconditions.checkNotNull(BlinkerApiModule.provideRefinanceApi(api), "Cannot return null from a non-@Nullable @Provides method");
    }
}
