package com.prilelin.features.todos.di;

import com.prilelin.api.apis.BuyingPowerApi;
import com.prilelin.api.apis.ListingsApi;
import com.prilelin.api.apis.RefinanceApi;
import com.prilelin.api.models.TransactionType;
import com.prilelin.todos.source.TodosDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TodoFlowModule_Companion_ProvideTodoSourceFactory implements Factory<TodosDataSource> {
    private final TodoFlowModule.Companion module;
    private final Provider<RefinanceApi> refinanceApiProvider;
    private final Provider<BuyingPowerApi> buyingPowerApiProvider;
    private final Provider<ListingsApi> listingsApiProvider;
    /**
     * Its value decides which source class the Companion builds.
     */
    private final Provider<TransactionType> transactionTypeProvider;
    private final Provider<Integer> transactionIdProvider;

    @Override
    public TodosDataSource get() {
        return proxyProvideTodoSource(this.module, this.refinanceApiProvider.get(), this.buyingPowerApiProvider.get(),
                this.listingsApiProvider.get(), this.transactionTypeProvider.get(),
                this.transactionIdProvider.get().intValue());
    }

    public static TodoFlowModule_Companion_ProvideTodoSourceFactory create(TodoFlowModule.Companion module, Provider<RefinanceApi> refinanceApiProvider, Provider<BuyingPowerApi> buyingPowerApiProvider, Provider<ListingsApi> listingsApiProvider, Provider<TransactionType> transactionTypeProvider, Provider<Integer> transactionIdProvider) {
        return new TodoFlowModule_Companion_ProvideTodoSourceFactory(module, refinanceApiProvider, buyingPowerApiProvider, listingsApiProvider, transactionTypeProvider, transactionIdProvider);
    }

    public static TodosDataSource proxyProvideTodoSource(TodoFlowModule.Companion instance, RefinanceApi refinanceApi, BuyingPowerApi buyingPowerApi, ListingsApi listingsApi, TransactionType transactionType, int transactionId) {
        // Example: Refi with id 42 yields RefinanceTodosSource(42, refinanceApi), and the
        // buying-power and listings APIs passed in are dropped. Listing with id 42 yields
        // BuyingPowerTodosSource(42, buyingPowerApi, listingsApi).
        return Preconditions.checkNotNull(instance.provideTodoSource(refinanceApi, buyingPowerApi, listingsApi, transactionType, transactionId),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public TodoFlowModule_Companion_ProvideTodoSourceFactory(TodoFlowModule.Companion module, Provider<RefinanceApi> refinanceApiProvider, Provider<BuyingPowerApi> buyingPowerApiProvider, Provider<ListingsApi> listingsApiProvider, Provider<TransactionType> transactionTypeProvider, Provider<Integer> transactionIdProvider) {
        super();
        this.module = module;
        this.refinanceApiProvider = refinanceApiProvider;
        this.buyingPowerApiProvider = buyingPowerApiProvider;
        this.listingsApiProvider = listingsApiProvider;
        this.transactionTypeProvider = transactionTypeProvider;
        this.transactionIdProvider = transactionIdProvider;
    }
}
