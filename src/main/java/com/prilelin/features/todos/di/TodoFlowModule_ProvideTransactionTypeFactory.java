package com.prilelin.features.todos.di;

import com.prilelin.api.models.TransactionType;
import com.prilelin.todos.intro.view.TodoFlowActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TodoFlowModule_ProvideTransactionTypeFactory implements Factory<TransactionType> {
  private final Provider<TodoFlowActivity> todoFlowActivityProvider;

  public TodoFlowModule_ProvideTransactionTypeFactory(
      Provider<TodoFlowActivity> todoFlowActivityProvider) {
    this.todoFlowActivityProvider = todoFlowActivityProvider;
  }

  @Override
  public TransactionType get() {
    return proxyProvideTransactionType(todoFlowActivityProvider.get());
  }

  public static TodoFlowModule_ProvideTransactionTypeFactory create(
      Provider<TodoFlowActivity> todoFlowActivityProvider) {
    return new TodoFlowModule_ProvideTransactionTypeFactory(todoFlowActivityProvider);
  }

  public static TransactionType proxyProvideTransactionType(TodoFlowActivity todoFlowActivity) {
    // A null transaction type fails here with NullPointerException and this message, not at a
    // later use.
    return Preconditions.checkNotNull(TodoFlowModule.provideTransactionType(todoFlowActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
