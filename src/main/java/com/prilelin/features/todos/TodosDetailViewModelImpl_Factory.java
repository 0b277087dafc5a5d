package com.prilelin.features.todos;

import com.prilelin.todos.source.TodosDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodosDetailViewModelImpl_Factory implements Factory<TodosDetailViewModelImpl> {
  private final Provider<TodosDataSource> todoRepoProvider;

  public TodosDetailViewModelImpl_Factory(Provider<TodosDataSource> todoRepoProvider) {
    this.todoRepoProvider = todoRepoProvider;
  }

  @Override
  public TodosDetailViewModelImpl get() {
    return new TodosDetailViewModelImpl(todoRepoProvider.get());
  }

  public static TodosDetailViewModelImpl_Factory create(
      Provider<TodosDataSource> todoRepoProvider) {
    return new TodosDetailViewModelImpl_Factory(todoRepoProvider);
  }

  /**
   * Builds the view model straight from a data source already in hand, skipping the provider.
   */
  public static TodosDetailViewModelImpl newTodosDetailViewModelImpl(TodosDataSource todoRepo) {
    return new TodosDetailViewModelImpl(todoRepo);
  }
}
