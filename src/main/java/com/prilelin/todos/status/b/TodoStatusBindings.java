package com.prilelin.todos.status.b;

import com.prilelin.todos.status.view.TodoStatusActivity;

import dagger.android.AndroidInjector;

public abstract class TodoStatusBindings {

  public interface Subcomponent extends AndroidInjector<TodoStatusActivity> {

    abstract class SubcomponentBuilder extends AndroidInjector.Builder<TodoStatusActivity> {}
  }
}
