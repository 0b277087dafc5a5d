package com.prilelin.todos.status.b;

import com.prilelin.api.models.TodoStub;
import com.prilelin.todos.status.view.TodoStatusActivity;

public abstract class TodoStatusModule {

  /**
   * The static provide methods delegate to this single Companion, so the factories can call them
   * without a module instance.
   */
  public static final Companion Companion = new Companion();

  public static final TodoStub.Type provideType(TodoStatusActivity activity) {
    return Companion.provideType(activity);
  }

  public static final TodoStub.Status provideStatus(TodoStatusActivity activity) {
    return Companion.provideStatus(activity);
  }

  public static final class Companion {

    private Companion() {}

    /**
     * Values come from the activity. A null return is rejected later in TypeFactory or
     * StatusFactory.
     */
    public final TodoStub.Type provideType(TodoStatusActivity todoStatusActivity) {
      return todoStatusActivity.getTodoType();
    }

    public final TodoStub.Status provideStatus(TodoStatusActivity todoStatusActivity) {
      return todoStatusActivity.getTodoStatus();
    }
  }
}
