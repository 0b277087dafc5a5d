package com.prilelin.features.todos.di;

import com.prilelin.api.models.ApplicantType;
import com.prilelin.api.models.TransactionType;
import com.prilelin.repos.me.SessionRepository;
import com.prilelin.todos.labels.TodoNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TodosListModule_ProvideTodosNavigatorFactory implements Factory<TodoNavigator> {
  private final Provider<SessionRepository> meRepoProvider;

  /**
   * The Integer from this provider is unboxed to int for the proxy, so a null value throws
   * NullPointerException.
   */
  private final Provider<Integer> transactionIdProvider;

  private final Provider<TransactionType> transactionTypeProvider;

  private final Provider<ApplicantType> applicantTypeProvider;

  public TodosListModule_ProvideTodosNavigatorFactory(
      Provider<SessionRepository> meRepoProvider,
      Provider<Integer> transactionIdProvider,
      Provider<TransactionType> transactionTypeProvider,
      Provider<ApplicantType> applicantTypeProvider) {
    this.meRepoProvider = meRepoProvider;
    this.transactionIdProvider = transactionIdProvider;
    this.transactionTypeProvider = transactionTypeProvider;
    this.applicantTypeProvider = applicantTypeProvider;
  }

  @Override
  public TodoNavigator get() {
    // Providers are resolved in argument order on every call; no navigator is stored.
    return proxyProvideTodosNavigator(meRepoProvider.get(), transactionIdProvider.get(), transactionTypeProvider.get(), applicantTypeProvider.get());
  }

  public static TodosListModule_ProvideTodosNavigatorFactory create(
      Provider<SessionRepository> meRepoProvider,
      Provider<Integer> transactionIdProvider,
      Provider<TransactionType> transactionTypeProvider,
      Provider<ApplicantType> applicantTypeProvider) {
    return new TodosListModule_ProvideTodosNavigatorFactory(meRepoProvider, transactionIdProvider, transactionTypeProvider, applicantTypeProvider);
  }

  public static TodoNavigator proxyProvideTodosNavigator(
      SessionRepository meRepo,
      int transactionId,
      TransactionType transactionType,
      ApplicantType applicantType) {
    // If the module returns null, checkNotNull throws NullPointerException with this message
    // instead of passing null on.
    return Preconditions.checkNotNull(TodosListModule.provideTodosNavigator(meRepo, transactionId, transactionType, applicantType), "Cannot return null from a non-@Nullable @Provides method");
  }
}
