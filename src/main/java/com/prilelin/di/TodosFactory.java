package com.prilelin.di;

import com.prilelin.android.common.ui.ActivityActionRunner;
import com.prilelin.todos.TodosNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TodosFactory implements Factory<TodosNavigator> {
  private final Provider<ActivityActionRunner> hostProvider;

  public TodosFactory(Provider<ActivityActionRunner> hostProvider) {
    this.hostProvider = hostProvider;
  }

  /**
   * The host is read from its provider at each get(), so the navigator is bound to the runner
   * current at that call.
   */
  @Override
  public TodosNavigator get() {
    return proxyProvideTodosRouter(hostProvider.get());
  }

  /**
   * Returns a new factory per call; nothing is shared between them beyond the provider.
   */
  public static TodosFactory create(Provider<ActivityActionRunner> hostProvider) {
    return new TodosFactory(hostProvider);
  }

  /** Proxies {@link NavigatorsModule#provideTodosNavigator(ActivityActionRunner)}. */
  public static TodosNavigator proxyProvideTodosRouter(ActivityActionRunner host) {
    return Preconditions.checkNotNull(
        NavigatorsModule.provideTodosNavigator(host),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
