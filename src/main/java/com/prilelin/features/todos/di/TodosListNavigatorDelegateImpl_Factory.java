package com.prilelin.features.todos.di;

import com.prilelin.android.common.ui.ActivityActionRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodosListNavigatorDelegateImpl_Factory implements Factory<TodosListNavigatorDelegateImpl> {
  private final Provider<ActivityActionRunner> activityNavigatorProvider;

  public TodosListNavigatorDelegateImpl_Factory(
      Provider<ActivityActionRunner> activityNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  @Override
  public TodosListNavigatorDelegateImpl get() {
    // A new delegate is created on every call. Sharing one instance depends on how the binding is
    // scoped, not on this factory.
    return new TodosListNavigatorDelegateImpl(activityNavigatorProvider.get());
  }

  public static TodosListNavigatorDelegateImpl_Factory create(
      Provider<ActivityActionRunner> activityNavigatorProvider) {
    return new TodosListNavigatorDelegateImpl_Factory(activityNavigatorProvider);
  }

  public static TodosListNavigatorDelegateImpl newTodosListNavigatorDelegateImpl(
      ActivityActionRunner activityNavigator) {
    return new TodosListNavigatorDelegateImpl(activityNavigator);
  }
}
