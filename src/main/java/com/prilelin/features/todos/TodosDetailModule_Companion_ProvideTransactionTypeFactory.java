package com.prilelin.features.todos;

import com.prilelin.api.models.TransactionType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TodosDetailModule_Companion_ProvideTransactionTypeFactory implements Factory<TransactionType> {
  private final TodosDetailModule.Companion module;

  private final Provider<TodosDetailActivity> todosDetailActivityProvider;

  public TodosDetailModule_Companion_ProvideTransactionTypeFactory(
      TodosDetailModule.Companion module,
      Provider<TodosDetailActivity> todosDetailActivityProvider) {
    this.module = module;
    this.todosDetailActivityProvider = todosDetailActivityProvider;
  }

  @Override
  public TransactionType get() {  
    return proxyProvideTransactionType(module, todosDetailActivityProvider.get());
  }

  public static TodosDetailModule_Companion_ProvideTransactionTypeFactory create(TodosDetailModule.Companion module,
      Provider<TodosDetailActivity> todosDetailActivityProvider) {  
    return new TodosDetailModule_Companion_ProvideTransactionTypeFactory(module, todosDetailActivityProvider);
  }

  /** Proxies {@link TodosDetailModule.Companion#provideTransactionType(TodosDetailActivity)}. */
  public static TransactionType proxyProvideTransactionType(TodosDetailModule.Companion instance,
      TodosDetailActivity todosDetailActivity) {
    // If getTransactionType() returns null, checkNotNull throws NullPointerException here, before
    // provideTodoSource would reject the null type itself.
    return Preconditions.checkNotNull(instance.provideTransactionType(todosDetailActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
