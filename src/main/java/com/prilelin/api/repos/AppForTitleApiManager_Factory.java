/*
 * Dagger factory that builds AppForTitleApiManager from a RefinanceApi provider and an Integer id
 * provider. get() reads both providers and constructs a new manager on every call, so two calls
 * yield two distinct instances.
 */
package com.prilelin.api.repos;

import com.prilelin.api.apis.RefinanceApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppForTitleApiManager_Factory implements Factory<AppForTitleApiManager> {
    private final Provider<RefinanceApi> refinanceApiProvider;
    private final Provider<Integer> refinanceIdProvider;

    public AppForTitleApiManager_Factory(Provider<RefinanceApi> refinanceApiProvider, Provider<Integer> refinanceIdProvider) {
        this.refinanceApiProvider = refinanceApiProvider;
        this.refinanceIdProvider = refinanceIdProvider;
    }

    @Override
    public AppForTitleApiManager get() {
        // The Integer from refinanceIdProvider is unboxed with intValue(), so a provider that
        // yields null throws NullPointerException here.
        return new AppForTitleApiManager(this.refinanceApiProvider.get(), this.refinanceIdProvider.get().intValue());
    }

    public static AppForTitleApiManager_Factory create(Provider<RefinanceApi> refinanceApiProvider, Provider<Integer> refinanceIdProvider) {
        return new AppForTitleApiManager_Factory(refinanceApiProvider, refinanceIdProvider);
    }

    /**
     * Builds the manager straight from already resolved values, without going through either
     * provider.
     */
    public static AppForTitleApiManager newAppForTitleApiManager(RefinanceApi refinanceApi, int refinanceId) {
        return new AppForTitleApiManager(refinanceApi, refinanceId);
    }
}
