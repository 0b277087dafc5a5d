/*
 * Exposes the module's Observable of refresh requests to Dagger. The provision takes no inputs, so
 * one stateless factory instance serves every caller.
 */
package com.prilelin.features.todos.di;

import com.prilelin.todos.intent.TodosRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

public final class TodosListModule_ProvideRealtimeUpdateSourceFactory implements Factory<Observable<TodosRequest.Refresh>> {
  /**
   * With no providers to hold, the factory has no per-instance state, and create() can always hand
   * out this single instance.
   */
  private static final TodosListModule_ProvideRealtimeUpdateSourceFactory INSTANCE = new TodosListModule_ProvideRealtimeUpdateSourceFactory();

  @Override
  public Observable<TodosRequest.Refresh> get() {
    return proxyProvideRealtimeUpdateSource();
  }

  public static TodosListModule_ProvideRealtimeUpdateSourceFactory create() {
    return INSTANCE;
  }

  public static Observable<TodosRequest.Refresh> proxyProvideRealtimeUpdateSource() {
    // Each call goes back to the module, and a null Observable is rejected with
    // NullPointerException.
    return Preconditions.checkNotNull(TodosListModule.provideRealtimeUpdateSource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
