package com.prilelin.features.todos.di;

import com.prilelin.features.todos.TodosDetailActivity;

import dagger.android.AndroidInjector;

public abstract class TodosDetailActivityModule_ContributeTodosDetailActivity {
  /**
   * The private constructor means this holder cannot be instantiated or subclassed from outside
   * it.
   */
  private TodosDetailActivityModule_ContributeTodosDetailActivity() {}

  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TodosDetailActivitySubcomponent.Builder builder);

  public interface TodosDetailActivitySubcomponent extends AndroidInjector<TodosDetailActivity> {
    abstract class Builder extends AndroidInjector.Builder<TodosDetailActivity> {}
  }
}
