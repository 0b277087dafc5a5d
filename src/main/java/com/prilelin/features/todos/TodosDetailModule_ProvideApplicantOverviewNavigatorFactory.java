package com.prilelin.features.todos;

import com.prilelin.features.todos.overview.ApplicantOverviewNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TodosDetailModule_ProvideApplicantOverviewNavigatorFactory implements Factory<ApplicantOverviewNavigator> {
  private final Provider<TodosDetailActivity> todosDetailActivityProvider;

  public TodosDetailModule_ProvideApplicantOverviewNavigatorFactory(
      Provider<TodosDetailActivity> todosDetailActivityProvider) {
    this.todosDetailActivityProvider = todosDetailActivityProvider;
  }

  @Override
  public ApplicantOverviewNavigator get() {  
    // The activity is fetched again on each get() and returned, null-checked, as the navigator.
    return proxyProvideApplicantOverviewNavigator(todosDetailActivityProvider.get());
  }

  public static TodosDetailModule_ProvideApplicantOverviewNavigatorFactory create(
      Provider<TodosDetailActivity> todosDetailActivityProvider) {
    return new TodosDetailModule_ProvideApplicantOverviewNavigatorFactory(todosDetailActivityProvider);
  }

  /** Proxies {@link TodosDetailModule#provideApplicantOverviewNavigator(TodosDetailActivity)}. */
  public static ApplicantOverviewNavigator proxyProvideApplicantOverviewNavigator(
      TodosDetailActivity todosDetailActivity) {
    // Guards the static method's result; with a non-null activity the Companion returns that same
    // object.
    return Preconditions.checkNotNull(TodosDetailModule.provideApplicantOverviewNavigator(todosDetailActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
