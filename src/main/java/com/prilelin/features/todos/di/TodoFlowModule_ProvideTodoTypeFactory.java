package com.prilelin.features.todos.di;

import com.prilelin.api.models.TodoStub;
import com.prilelin.todos.intro.view.TodoFlowActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TodoFlowModule_ProvideTodoTypeFactory implements Factory<TodoStub.Type> {
  private final Provider<TodoFlowActivity> todoFlowActivityProvider;

  public TodoFlowModule_ProvideTodoTypeFactory(
      Provider<TodoFlowActivity> todoFlowActivityProvider) {
    this.todoFlowActivityProvider = todoFlowActivityProvider;
  }

  @Override
  public TodoStub.Type get() {
    return proxyProvideTodoType(todoFlowActivityProvider.get());
  }

  public static TodoFlowModule_ProvideTodoTypeFactory create(
      Provider<TodoFlowActivity> todoFlowActivityProvider) {
    return new TodoFlowModule_ProvideTodoTypeFactory(todoFlowActivityProvider);
  }

  public static TodoStub.Type proxyProvideTodoType(TodoFlowActivity todoFlowActivity) {
    // A null type from the module method fails here with NullPointerException instead of reaching
    // dependents.
    return Preconditions.checkNotNull(TodoFlowModule.provideTodoType(todoFlowActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
