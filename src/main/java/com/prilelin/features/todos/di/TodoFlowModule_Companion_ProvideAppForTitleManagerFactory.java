/*
 * Dagger factory that produces an AppForTitleManager by passing the refinance API and the
 * transaction id, both taken from providers, to the module Companion. get() reads fresh values on
 * each call and goes through the static proxy, which callers that already hold the values can also
 * use. The proxy rejects a null result by throwing a NullPointerException with Dagger's @Provides
 * message.
 */
package com.prilelin.features.todos.di;

import com.prilelin.api.apis.RefinanceApi;
import com.prilelin.api.repos.AppForTitleManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TodoFlowModule_Companion_ProvideAppForTitleManagerFactory implements Factory<AppForTitleManager> {
    /**
     * The Companion instance given at creation; its method holds the actual construction logic.
     */
    private final TodoFlowModule.Companion module;
    private final Provider<RefinanceApi> refinanceApiProvider;
    private final Provider<Integer> transactionIdProvider;

    @Override
    public AppForTitleManager get() {
        // intValue() unboxes the provided Integer. A null id throws a NullPointerException here,
        // before the Companion runs.
        return proxyProvideAppForTitleManager(this.module, this.refinanceApiProvider.get(),
                this.transactionIdProvider.get().intValue());
    }

    public static TodoFlowModule_Companion_ProvideAppForTitleManagerFactory create(TodoFlowModule.Companion module, Provider<RefinanceApi> refinanceApiProvider, Provider<Integer> transactionIdProvider) {
        return new TodoFlowModule_Companion_ProvideAppForTitleManagerFactory(module, refinanceApiProvider, transactionIdProvider);
    }

    public static AppForTitleManager proxyProvideAppForTitleManager(TodoFlowModule.Companion instance, RefinanceApi refinanceApi, int transactionId) {
        // The check runs after the Companion returns, so code that calls the Companion directly
        // gets no such guard.
        return Preconditions.checkNotNull(instance.provideAppForTitleManager(refinanceApi, transactionId),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public TodoFlowModule_Companion_ProvideAppForTitleManagerFactory(TodoFlowModule.Companion module, Provider<RefinanceApi> refinanceApiProvider, Provider<Integer> transactionIdProvider) {
        super();
        this.module = module;
        this.refinanceApiProvider = refinanceApiProvider;
        this.transactionIdProvider = transactionIdProvider;
    }
}
