package com.prilelin.features.todos;

import com.prilelin.api.models.TransactionType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TodosDetailModule_ProvideTransactionTypeFactory implements Factory<TransactionType> {
  private final Provider<TodosDetailActivity> todosDetailActivityProvider;

  public TodosDetailModule_ProvideTransactionTypeFactory(
      Provider<TodosDetailActivity> todosDetailActivityProvider) {
    this.todosDetailActivityProvider = todosDetailActivityProvider;
  }

  @Override
  public TransactionType get() {
    return proxyProvideTransactionType(todosDetailActivityProvider.get());
  }

  public static TodosDetailModule_ProvideTransactionTypeFactory create(
      Provider<TodosDetailActivity> todosDetailActivityProvider) {
    return new TodosDetailModule_ProvideTransactionTypeFactory(todosDetailActivityProvider);
  }

  public static TransactionType proxyProvideTransactionType(TodosDetailActivity todosDetailActivity) {
    // A null from the module method is rejected here with a NullPointerException carrying this
    // message, so neither get() nor this proxy ever returns null.
    return Preconditions.checkNotNull(TodosDetailModule.provideTransactionType(todosDetailActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
