package com.prilelin.features.todos.di;

import com.prilelin.todos.intro.view.TodoFlowActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodoFlowModule_ProvideTransactionIdFactory implements Factory<Integer> {
  private final Provider<TodoFlowActivity> todoFlowActivityProvider;

  public TodoFlowModule_ProvideTransactionIdFactory(
      Provider<TodoFlowActivity> todoFlowActivityProvider) {
    this.todoFlowActivityProvider = todoFlowActivityProvider;
  }

  @Override
  public Integer get() {
    // The int from proxyProvideTransactionId is boxed to Integer to match Factory<Integer>.
    return proxyProvideTransactionId(todoFlowActivityProvider.get());
  }

  public static TodoFlowModule_ProvideTransactionIdFactory create(
      Provider<TodoFlowActivity> todoFlowActivityProvider) {
    return new TodoFlowModule_ProvideTransactionIdFactory(todoFlowActivityProvider);
  }

  /**
   * The result is a primitive int, so unlike the other factories there is no null check here.
   */
  public static int proxyProvideTransactionId(TodoFlowActivity todoFlowActivity) {
    return TodoFlowModule.provideTransactionId(todoFlowActivity);
  }
}
