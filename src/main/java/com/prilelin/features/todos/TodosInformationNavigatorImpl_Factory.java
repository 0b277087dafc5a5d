package com.prilelin.features.todos;

import com.prilelin.android.common.ui.ActivityActionRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() pulls an ActivityActionRunner from the provider and returns a new navigator. No
 * instance is shared between calls.
 */
public final class TodosInformationNavigatorImpl_Factory implements Factory<TodosInformationNavigatorImpl> {
  private final Provider<ActivityActionRunner> activityNavigatorProvider;

  public TodosInformationNavigatorImpl_Factory(
      Provider<ActivityActionRunner> activityNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  @Override
  public TodosInformationNavigatorImpl get() {
    return new TodosInformationNavigatorImpl(activityNavigatorProvider.get());
  }

  public static TodosInformationNavigatorImpl_Factory create(
      Provider<ActivityActionRunner> activityNavigatorProvider) {
    return new TodosInformationNavigatorImpl_Factory(activityNavigatorProvider);
  }

  /**
   * Builds the navigator from a runner passed in directly, bypassing the provider.
   */
  public static TodosInformationNavigatorImpl newTodosInformationNavigatorImpl(
      ActivityActionRunner activityNavigator) {
    return new TodosInformationNavigatorImpl(activityNavigator);
  }
}
