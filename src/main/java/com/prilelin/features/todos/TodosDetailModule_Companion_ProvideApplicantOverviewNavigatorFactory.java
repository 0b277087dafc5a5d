package com.prilelin.features.todos;

import com.prilelin.features.todos.overview.ApplicantOverviewNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TodosDetailModule_Companion_ProvideApplicantOverviewNavigatorFactory implements Factory<ApplicantOverviewNavigator> {
  private final TodosDetailModule.Companion module;

  private final Provider<TodosDetailActivity> todosDetailActivityProvider;

  public TodosDetailModule_Companion_ProvideApplicantOverviewNavigatorFactory(
      TodosDetailModule.Companion module,
      Provider<TodosDetailActivity> todosDetailActivityProvider) {
    this.module = module;
    this.todosDetailActivityProvider = todosDetailActivityProvider;
  }

  @Override
  public ApplicantOverviewNavigator get() {  
    // The activity provider is consulted on every get() call, never in the constructor.
    return proxyProvideApplicantOverviewNavigator(module, todosDetailActivityProvider.get());
  }

  public static TodosDetailModule_Companion_ProvideApplicantOverviewNavigatorFactory create(TodosDetailModule.Companion module,
      Provider<TodosDetailActivity> todosDetailActivityProvider) {
    return new TodosDetailModule_Companion_ProvideApplicantOverviewNavigatorFactory(module, todosDetailActivityProvider);
  }

  /** Proxies {@link TodosDetailModule.Companion#provideApplicantOverviewNavigator(TodosDetailActivity)}. */
  public static ApplicantOverviewNavigator proxyProvideApplicantOverviewNavigator(
      TodosDetailModule.Companion instance, TodosDetailActivity todosDetailActivity) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the provider
    // method returns null; the Companion method returns its non-null, already checked argument.
    return Preconditions.checkNotNull(instance.provideApplicantOverviewNavigator(todosDetailActivity), "Cannot return null from a non-@Nullable @Provides method");
  }
}
