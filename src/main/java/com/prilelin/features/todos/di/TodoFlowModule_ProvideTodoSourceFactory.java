package com.prilelin.features.todos.di;

import com.prilelin.api.apis.BuyingPowerApi;
import com.prilelin.api.apis.ListingsApi;
import com.prilelin.api.apis.RefinanceApi;
import com.prilelin.api.models.TransactionType;
import com.prilelin.todos.source.TodosDataSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * A {@link Factory} implementation for {@link TodoFlowModule#provideTodoSource(RefinanceApi, BuyingPowerApi, ListingsApi, TransactionType, int)}.
 */
public final class TodoFlowModule_ProvideTodoSourceFactory implements Factory<TodosDataSource> {
  /**
   * Each provider is stored as is and is only queried inside get(), so nothing is resolved when
   * the factory is built.
   */
  private final Provider<RefinanceApi> refinanceApiProvider;
  private final Provider<BuyingPowerApi> buyingPowerApiProvider;
  private final Provider<ListingsApi> listingsApiProvider;
  private final Provider<TransactionType> transactionTypeProvider;
  /**
   * Yields a boxed Integer that is unboxed to int when passed to proxyProvideTodoSource, so a null
   * from this provider would throw NullPointerException at that call.
   */
  private final Provider<Integer> transactionIdProvider;

  public TodoFlowModule_ProvideTodoSourceFactory(Provider<RefinanceApi> refinanceApiProvider,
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
    // Java evaluates arguments left to right, so the providers are queried in declaration order on
    // every call, and no result is kept between calls.
    return proxyProvideTodoSource(
        refinanceApiProvider.get(),
        buyingPowerApiProvider.get(),
        listingsApiProvider.get(),
        transactionTypeProvider.get(),
        transactionIdProvider.get());
  }

  public static TodoFlowModule_ProvideTodoSourceFactory create(
      Provider<RefinanceApi> refinanceApiProvider,
      Provider<BuyingPowerApi> buyingPowerApiProvider,
      Provider<ListingsApi> listingsApiProvider,
      Provider<TransactionType> transactionTypeProvider,
      Provider<Integer> transactionIdProvider) {
    return new TodoFlowModule_ProvideTodoSourceFactory(refinanceApiProvider, buyingPowerApiProvider, listingsApiProvider, transactionTypeProvider, transactionIdProvider);
  }

  public static TodosDataSource proxyProvideTodoSource(RefinanceApi refinanceApi,
      BuyingPowerApi buyingPowerApi,
      ListingsApi listingsApi,
      TransactionType transactionType,
      int transactionId) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // method returns null, so get() never hands out null.
    return Preconditions.checkNotNull(TodoFlowModule.provideTodoSource(refinanceApi, buyingPowerApi, listingsApi, transactionType, transactionId), "Cannot return null from a non-@Nullable @Provides method");
  }
}
