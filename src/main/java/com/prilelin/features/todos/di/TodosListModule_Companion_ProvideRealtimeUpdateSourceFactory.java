package com.prilelin.features.todos.di;

import com.prilelin.todos.intent.TodosRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class TodosListModule_Companion_ProvideRealtimeUpdateSourceFactory implements Factory<Observable<TodosRequest.Refresh>> {
  private final TodosListModule.Companion module;

  public TodosListModule_Companion_ProvideRealtimeUpdateSourceFactory(
      TodosListModule.Companion module) {
    this.module = module;
  }

  @Override
  public Observable<TodosRequest.Refresh> get() {
    return proxyProvideRealtimeUpdateSource(module);
  }

  public static TodosListModule_Companion_ProvideRealtimeUpdateSourceFactory create(
      TodosListModule.Companion module) {
    return new TodosListModule_Companion_ProvideRealtimeUpdateSourceFactory(module);
  }

  public static Observable<TodosRequest.Refresh> proxyProvideRealtimeUpdateSource(
      TodosListModule.Companion instance) {
    // A null result would fail here with NullPointerException, although
    // provideRealtimeUpdateSource already checks its value before returning.
    return Preconditions.checkNotNull(instance.provideRealtimeUpdateSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
