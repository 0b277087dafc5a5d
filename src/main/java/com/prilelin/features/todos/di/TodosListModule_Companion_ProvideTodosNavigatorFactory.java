package com.prilelin.features.todos.di;

import com.prilelin.api.models.ApplicantType;
import com.prilelin.api.models.TransactionType;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.todos.labels.TodoNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TodosListModule_Companion_ProvideTodosNavigatorFactory implements Factory<TodoNavigator> {
  private final TodosListModule.Companion module;

  private final Provider<SessionRepository> meRepoProvider;

  /**
   * The boxed Integer is unboxed to int when passed to the proxy, so a null from this provider
   * throws NullPointerException before the module is reached.
   */
  private final Provider<Integer> transactionIdProvider;

  private final Provider<TransactionType> transactionTypeProvider;

  private final Provider<ApplicantType> applicantTypeProvider;

  public TodosListModule_Companion_ProvideTodosNavigatorFactory(
      TodosListModule.Companion module,
      Provider<SessionRepository> meRepoProvider,
      Provider<Integer> transactionIdProvider,
      Provider<TransactionType> transactionTypeProvider,
      Provider<ApplicantType> applicantTypeProvider) {
    this.module = module;
    this.meRepoProvider = meRepoProvider;
    this.transactionIdProvider = transactionIdProvider;
    this.transactionTypeProvider = transactionTypeProvider;
    this.applicantTypeProvider = applicantTypeProvider;
  }

  @Override
  public TodoNavigator get() {
    // Providers are read left to right in this order, so any side effects of resolving them happen
    // in the same sequence.
    return proxyProvideTodosNavigator(module, meRepoProvider.get(), transactionIdProvider.get(), transactionTypeProvider.get(), applicantTypeProvider.get());
  }

  public static TodosListModule_Companion_ProvideTodosNavigatorFactory create(
      TodosListModule.Companion module,
      Provider<SessionRepository> meRepoProvider,
      Provider<Integer> transactionIdProvider,
      Provider<TransactionType> transactionTypeProvider,
      Provider<ApplicantType> applicantTypeProvider) {
    return new TodosListModule_Companion_ProvideTodosNavigatorFactory(module, meRepoProvider, transactionIdProvider, transactionTypeProvider, applicantTypeProvider);
  }

  public static TodoNavigator proxyProvideTodosNavigator(
      TodosListModule.Companion instance,
      SessionRepository meRepo,
      int transactionId,
      TransactionType transactionType,
      ApplicantType applicantType) {
    // A null result from the module becomes a NullPointerException carrying this message, so
    // callers of get() or the proxy never receive null.
    return Preconditions.checkNotNull(instance.provideTodosNavigator(meRepo, transactionId, transactionType, applicantType), "Cannot return null from a non-@Nullable @Provides method");
  }
}
