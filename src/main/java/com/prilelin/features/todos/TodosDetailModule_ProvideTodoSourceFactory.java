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
public final class TodosDetailModule_ProvideTodoSourceFactory implements Factory<TodosDataSource> {
  private final Provider<RefinanceApi> refinanceApiProvider;

  private final Provider<BuyingPowerApi> buyingPowerApiProvider;

  private final Provider<ListingsApi> listingsApiProvider;

  private final Provider<TransactionType> transactionTypeProvider;

  // Boxed Integer; unboxing a null from this provider in get() would throw NullPointerException
  // before the module is called.
  private final Provider<Integer> transactionIdProvider;

  public TodosDetailModule_ProvideTodoSourceFactory(
      Provider<RefinanceApi> refinanceApiProvider,
      Provider<BuyingPowerApi> buyingPowerApiProvider,
      Provider<ListingsApi> listingsApiProvider,
      Provider<TransactionType> transactionTypeProvider,
      Provider<Integer> transactionIdProvider) {  
    this.refinanceApiProvider = refinanceApiProvider;
    this.buyingPowerApiProvider = buyingPowerApiProvider;
    this.listingsApiProvider = listingsApiProvider;
    this.transactionTypeProvider = transactionTypeProvider;
    this.transactionIdProvider = transactionIdProvider;
  }

  @Override
  public TodosDataSource get() {  
    // Arguments are fetched left to right. A Listing transaction with id 7 yields
    // BuyingPowerTodosSource(7, buyingPowerApi, listingsApi), while refinanceApi is still fetched
    // but not used.
    return proxyProvideTodoSource(refinanceApiProvider.get(), buyingPowerApiProvider.get(), listingsApiProvider.get(), transactionTypeProvider.get(), transactionIdProvider.get());
  }

  public static TodosDetailModule_ProvideTodoSourceFactory create(
      Provider<RefinanceApi> refinanceApiProvider,
      Provider<BuyingPowerApi> buyingPowerApiProvider,
      Provider<ListingsApi> listingsApiProvider,
      Provider<TransactionType> transactionTypeProvider,
      Provider<Integer> transactionIdProvider) {  
    return new TodosDetailModule_ProvideTodoSourceFactory(refinanceApiProvider, buyingPowerApiProvider, listingsApiProvider, transactionTypeProvider, transactionIdProvider);
  }

  /** Proxies {@link TodosDetailModule#provideTodoSource(RefinanceApi, BuyingPowerApi, ListingsApi, TransactionType, int)}. */
  public static TodosDataSource proxyProvideTodoSource(RefinanceApi refinanceApi,
      BuyingPowerApi buyingPowerApi,
      ListingsApi listingsApi,
      TransactionType transactionType,
      int transactionId) {
    // Throws with this message only if the module returns null; null arguments or an unmatched
    // type fail inside the Companion first.
    return Preconditions.checkNotNull(TodosDetailModule.provideTodoSource(refinanceApi, buyingPowerApi, listingsApi, transactionType, transactionId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
