package com.prilelin.features.todos;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TodoFlowNavigatorImpl_Factory implements Factory<TodoFlowNavigatorImpl> {
  private static final TodoFlowNavigatorImpl_Factory INSTANCE = new TodoFlowNavigatorImpl_Factory();

  @Override
  public TodoFlowNavigatorImpl get() {  
    return new TodoFlowNavigatorImpl();
  }

  // Returns the same INSTANCE on every call; the factory holds no state.
  public static TodoFlowNavigatorImpl_Factory create() {
    return INSTANCE;
  }

  /** Proxies {@link TodoFlowNavigatorImpl#TodoFlowNavigatorImpl()}. */
  public static TodoFlowNavigatorImpl newTodoFlowNavigatorImpl() {
    return new TodoFlowNavigatorImpl();
  }
}
