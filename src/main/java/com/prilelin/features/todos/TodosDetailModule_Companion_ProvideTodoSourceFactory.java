package com.prilelin.features.todos;

import com.prilelin.api.apis.BuyingPowerApi;
import com.prilelin.api.apis.ListingsApi;
import com.prilelin.api.apis.RefinanceApi;
import com.prilelin.api.models.TransactionType;
import com.prilelin.todos.source.TodosDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TodosDetailModule_Companion_ProvideTodoSourceFactory implements Factory<TodosDataSource> {
  private final TodosDetailModule.Companion module;

  private final Provider<RefinanceApi> refinanceApiProvider;

  private final Provider<BuyingPowerApi> buyingPowerApiProvider;

  private final Provider<ListingsApi> listingsApiProvider;

  private final Provider<TransactionType> transactionTypeProvider;

  // Boxed Integer because providers yield objects; a null from it would throw NullPointerException
  // when it is unboxed to int in get().
  private final Provider<Integer> transactionIdProvider;

  public TodosDetailModule_Companion_ProvideTodoSourceFactory(
      TodosDetailModule.Companion module,
      Provider<RefinanceApi> refinanceApiProvider,
      Provider<BuyingPowerApi> buyingPowerApiProvider,
      Provider<ListingsApi> listingsApiProvider,
      Provider<TransactionType> transactionTypeProvider,
      Provider<Integer> transactionIdProvider) {  
    this.module = module;
    this.refinanceApiProvider = refinanceApiProvider;
    this.buyingPowerApiProvider = buyingPowerApiProvider;
    this.listingsApiProvider = listingsApiProvider;
    this.transactionTypeProvider = transactionTypeProvider;
    this.transactionIdProvider = transactionIdProvider;
  }

  @Override
  public TodosDataSource get() {  
    // Arguments are fetched left to right, so all five providers run even when the chosen source
    // ignores some APIs; a Refi transaction still fetches buyingPowerApi and listingsApi.
    return proxyProvideTodoSource(module, refinanceApiProvider.get(), buyingPowerApiProvider.get(), listingsApiProvider.get(), transactionTypeProvider.get(), transactionIdProvider.get());
  }

  public static TodosDetailModule_Companion_ProvideTodoSourceFactory create(
      TodosDetailModule.Companion module,
      Provider<RefinanceApi> refinanceApiProvider,
      Provider<BuyingPowerApi> buyingPowerApiProvider,
      Provider<ListingsApi> listingsApiProvider,
      Provider<TransactionType> transactionTypeProvider,
      Provider<Integer> transactionIdProvider) {  
    return new TodosDetailModule_Companion_ProvideTodoSourceFactory(module, refinanceApiProvider, buyingPowerApiProvider, listingsApiProvider, transactionTypeProvider, transactionIdProvider);
  }

  /** Proxies {@link TodosDetailModule.Companion#provideTodoSource(RefinanceApi, BuyingPowerApi, ListingsApi, TransactionType, int)}. */
  public static TodosDataSource proxyProvideTodoSource(TodosDetailModule.Companion instance,
      RefinanceApi refinanceApi,
      BuyingPowerApi buyingPowerApi,
      ListingsApi listingsApi,
      TransactionType transactionType,
      int transactionId) {
    // Fails with the quoted message only if the module returns null; null arguments or an
    // unmatched type already throw inside the Companion.
    return Preconditions.checkNotNull(instance.provideTodoSource(refinanceApi, buyingPowerApi, listingsApi, transactionType, transactionId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
