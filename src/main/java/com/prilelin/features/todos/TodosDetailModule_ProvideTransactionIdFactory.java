package com.prilelin.features.todos;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodosDetailModule_ProvideTransactionIdFactory implements Factory<Integer> {
  private final Provider<TodosDetailActivity> todosDetailActivityProvider;

  public TodosDetailModule_ProvideTransactionIdFactory(
      Provider<TodosDetailActivity> todosDetailActivityProvider) {
    this.todosDetailActivityProvider = todosDetailActivityProvider;
  }

  @Override
  public Integer get() {
    return proxyProvideTransactionId(todosDetailActivityProvider.get());
  }

  public static TodosDetailModule_ProvideTransactionIdFactory create(
      Provider<TodosDetailActivity> todosDetailActivityProvider) {
    return new TodosDetailModule_ProvideTransactionIdFactory(todosDetailActivityProvider);
  }

  /**
   * Callable without a factory instance, for example when the activity is already at hand; the
   * module's value is returned unchanged.
   */
  public static int proxyProvideTransactionId(TodosDetailActivity todosDetailActivity) {
    return TodosDetailModule.provideTransactionId(todosDetailActivity);
  }
}
