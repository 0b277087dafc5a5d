package com.prilelin.features.todos.di;

import com.prilelin.todos.info.TodosInformationActivity;

import dagger.android.AndroidInjector;

public abstract class TodosInformationActivityModule_ContributeTodosInformationActivity {
  private TodosInformationActivityModule_ContributeTodosInformationActivity() {}

  /**
   * Takes the subcomponent Builder and returns it typed as a wildcard AndroidInjector.Factory.
   */
  abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TodosInformationActivitySubcomponent.Builder builder);

  public interface TodosInformationActivitySubcomponent extends AndroidInjector<TodosInformationActivity> {
    abstract class Builder extends AndroidInjector.Builder<TodosInformationActivity> {}
  }
}
