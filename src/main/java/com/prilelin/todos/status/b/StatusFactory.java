package com.prilelin.todos.status.b;

import com.prilelin.api.models.TodoStub;
import com.prilelin.todos.status.view.TodoStatusActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class StatusFactory implements Factory<TodoStub.Status> {
  private final Provider<TodoStatusActivity> activityProvider;

  public StatusFactory(Provider<TodoStatusActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public TodoStub.Status get() {
    return provideInstance();
  }

  public TodoStub.Status provideInstance() {
    return proxyProvideStatus(activityProvider.get());
  }

  /**
   * A null status from the activity makes the null check throw with this message.
   */
  public static TodoStub.Status proxyProvideStatus(TodoStatusActivity activity) {
    return Preconditions.checkNotNull(
        TodoStatusModule.provideStatus(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
