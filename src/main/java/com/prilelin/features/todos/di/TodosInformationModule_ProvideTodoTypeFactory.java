package com.prilelin.features.todos.di;

import com.prilelin.todos.info.TodosInformationActivity;
import com.prilelin.todos.info.model.TodoType;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TodosInformationModule_ProvideTodoTypeFactory implements Factory<TodoType> {
  private final Provider<TodosInformationActivity> todosInformationActivityProvider;

  public TodosInformationModule_ProvideTodoTypeFactory(
      Provider<TodosInformationActivity> todosInformationActivityProvider) {
    this.todosInformationActivityProvider = todosInformationActivityProvider;
  }

  @Override
  public TodoType get() {
    return proxyProvideTodoType(todosInformationActivityProvider.get());
  }

  public static TodosInformationModule_ProvideTodoTypeFactory create(
      Provider<TodosInformationActivity> todosInformationActivityProvider) {
    return new TodosInformationModule_ProvideTodoTypeFactory(todosInformationActivityProvider);
  }

  public static TodoType proxyProvideTodoType(TodosInformationActivity todosInformationActivity) {
    // Gives the same result as the Companion-based factory, since both paths end in
    // Companion.provideTodoType reading getTodoType() from the activity. A null result throws
    // NullPointerException.
    return Preconditions.checkNotNull(TodosInformationModule.provideTodoType(todosInformationActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
