package com.prilelin.todos.status.b;

import com.prilelin.api.models.TodoStub;
import com.prilelin.todos.status.view.TodoStatusActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TypeFactory implements Factory<TodoStub.Type> {
  private final Provider<TodoStatusActivity> activityProvider;

  public TypeFactory(Provider<TodoStatusActivity> activityProvider) {
    this.activityProvider = activityProvider;
  }

  @Override
  public TodoStub.Type get() {
    return provideInstance();
  }

  public TodoStub.Type provideInstance() {
    return proxyProvideType(activityProvider.get());
  }

  /**
   * A null type from the activity makes the null check throw with this message.
   */
  public static TodoStub.Type proxyProvideType(TodoStatusActivity activity) {
    return Preconditions.checkNotNull(
        TodoStatusModule.provideType(activity),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
