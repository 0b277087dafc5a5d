package com.prilelin.features.todos.di;

import com.prilelin.todos.labels.TodoNavigator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodosListOutcomeCallback_Factory implements Factory<TodosListOutcomeCallback> {
  private final Provider<TodosListNavigatorDelegate> delegateProvider;

  private final Provider<TodoNavigator> navigatorProvider;

  public TodosListOutcomeCallback_Factory(
      Provider<TodosListNavigatorDelegate> delegateProvider,
      Provider<TodoNavigator> navigatorProvider) {
    this.delegateProvider = delegateProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public TodosListOutcomeCallback get() {
    // The delegate provider is read before the navigator provider. Both are queried on every call,
    // and nothing is cached.
    return new TodosListOutcomeCallback(delegateProvider.get(), navigatorProvider.get());
  }

  public static TodosListOutcomeCallback_Factory create(
      Provider<TodosListNavigatorDelegate> delegateProvider,
      Provider<TodoNavigator> navigatorProvider) {
    return new TodosListOutcomeCallback_Factory(delegateProvider, navigatorProvider);
  }

  /**
   * Builds a callback directly from dependencies that are already resolved, bypassing the
   * providers this factory holds.
   */
  public static TodosListOutcomeCallback newTodosListOutcomeCallback(
      TodosListNavigatorDelegate delegate,
      TodoNavigator navigator) {
    return new TodosListOutcomeCallback(delegate, navigator);
  }
}
