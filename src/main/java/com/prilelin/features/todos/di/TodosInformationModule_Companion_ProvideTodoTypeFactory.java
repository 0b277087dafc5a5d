package com.prilelin.features.todos.di;

import com.prilelin.todos.info.TodosInformationActivity;
import com.prilelin.todos.info.model.TodoType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TodosInformationModule_Companion_ProvideTodoTypeFactory implements Factory<TodoType> {
  /**
   * The Companion is held and passed to the static proxy, which makes the call through it.
   */
  private final TodosInformationModule.Companion module;

  private final Provider<TodosInformationActivity> todosInformationActivityProvider;

  public TodosInformationModule_Companion_ProvideTodoTypeFactory(
      TodosInformationModule.Companion module,
      Provider<TodosInformationActivity> todosInformationActivityProvider) {
    this.module = module;
    this.todosInformationActivityProvider = todosInformationActivityProvider;
  }

  @Override
  public TodoType get() {
    return proxyProvideTodoType(module, todosInformationActivityProvider.get());
  }

  public static TodosInformationModule_Companion_ProvideTodoTypeFactory create(
      TodosInformationModule.Companion module,
      Provider<TodosInformationActivity> todosInformationActivityProvider) {
    return new TodosInformationModule_Companion_ProvideTodoTypeFactory(module, todosInformationActivityProvider);
  }

  public static TodoType proxyProvideTodoType(TodosInformationModule.Companion instance,
      TodosInformationActivity todosInformationActivity) {
    return Preconditions.checkNotNull(instance.provideTodoType(todosInformationActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
