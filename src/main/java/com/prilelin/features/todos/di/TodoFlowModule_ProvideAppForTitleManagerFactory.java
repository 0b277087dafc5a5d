package com.prilelin.features.todos.di;

import com.prilelin.api.apis.RefinanceApi;
import com.prilelin.api.repos.AppForTitleManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TodoFlowModule_ProvideAppForTitleManagerFactory implements Factory<AppForTitleManager> {
    private final Provider<RefinanceApi> refinanceApiProvider;
    private final Provider<Integer> transactionIdProvider;

    @Override
    public AppForTitleManager get() {
        // Unboxing throws a NullPointerException if the id provider returns null.
        return proxyProvideAppForTitleManager(this.refinanceApiProvider.get(), this.transactionIdProvider.get().intValue());
    }

    public static TodoFlowModule_ProvideAppForTitleManagerFactory create(Provider<RefinanceApi> refinanceApiProvider, Provider<Integer> transactionIdProvider) {
        return new TodoFlowModule_ProvideAppForTitleManagerFactory(refinanceApiProvider, transactionIdProvider);
    }

    public static AppForTitleManager proxyProvideAppForTitleManager(RefinanceApi refinanceApi, int transactionId) {
        // Goes through the module's static method, which calls the Companion with the same two
        // arguments.
        return Preconditions.checkNotNull(TodoFlowModule.provideAppForTitleManager(refinanceApi, transactionId),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public TodoFlowModule_ProvideAppForTitleManagerFactory(Provider<RefinanceApi> refinanceApiProvider, Provider<Integer> transactionIdProvider) {
        super();
        this.refinanceApiProvider = refinanceApiProvider;
        this.transactionIdProvider = transactionIdProvider;
    }
}
