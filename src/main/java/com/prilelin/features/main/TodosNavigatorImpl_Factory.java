package com.prilelin.features.main;

import com.prilelin.android.common.ui.ActivityActionRunner;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodosNavigatorImpl_Factory implements Factory<TodosNavigatorImpl> {
  private final Provider<ActivityActionRunner> activityNavigatorProvider;

  public TodosNavigatorImpl_Factory(Provider<ActivityActionRunner> activityNavigatorProvider) {
    this.activityNavigatorProvider = activityNavigatorProvider;
  }

  @Override
  public TodosNavigatorImpl get() {
    return new TodosNavigatorImpl(activityNavigatorProvider.get());
  }

  /**
   * Wraps the provider without calling it; the runner is only fetched later, in get.
   */
  public static TodosNavigatorImpl_Factory create(
      Provider<ActivityActionRunner> activityNavigatorProvider) {
    return new TodosNavigatorImpl_Factory(activityNavigatorProvider);
  }

  /**
   * Builds a navigator directly from a runner that is already in hand, bypassing the provider.
   */
  public static TodosNavigatorImpl newTodosNavigatorImpl(ActivityActionRunner activityNavigator) {
    return new TodosNavigatorImpl(activityNavigator);
  }
}
