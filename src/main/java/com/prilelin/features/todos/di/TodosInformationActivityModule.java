package com.prilelin.features.todos.di;

import com.prilelin.todos.info.TodosInformationActivity;

public abstract class TodosInformationActivityModule {
  public abstract TodosInformationActivity contributeTodosInformationActivity();
}
