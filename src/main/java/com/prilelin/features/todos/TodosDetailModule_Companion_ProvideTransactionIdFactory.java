package com.prilelin.features.todos;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TodosDetailModule_Companion_ProvideTransactionIdFactory implements Factory<Integer> {
  private final TodosDetailModule.Companion module;

  private final Provider<TodosDetailActivity> todosDetailActivityProvider;

  public TodosDetailModule_Companion_ProvideTransactionIdFactory(
      TodosDetailModule.Companion module,
      Provider<TodosDetailActivity> todosDetailActivityProvider) {
    this.module = module;
    this.todosDetailActivityProvider = todosDetailActivityProvider;
  }

  @Override
  public Integer get() {  
    // proxyProvideTransactionId returns int, which is autoboxed here; no null check is needed
    // because an int cannot be null.
    return proxyProvideTransactionId(module, todosDetailActivityProvider.get());
  }

  public static TodosDetailModule_Companion_ProvideTransactionIdFactory create(TodosDetailModule.Companion module,
      Provider<TodosDetailActivity> todosDetailActivityProvider) {  
    return new TodosDetailModule_Companion_ProvideTransactionIdFactory(module, todosDetailActivityProvider);
  }

  /** Proxies {@link TodosDetailModule.Companion#provideTransactionId(TodosDetailActivity)}. */
  public static int proxyProvideTransactionId(TodosDetailModule.Companion instance,
      TodosDetailActivity todosDetailActivity) {
    // Unlike the other providers there is no Preconditions wrapper, since the return type is
    // primitive.
    return instance.provideTransactionId(todosDetailActivity);
  }
}
