package com.prilelin.features.todos.di;

import com.prilelin.features.todos.TodosDetailActivity;

public abstract class TodosDetailActivityModule {
  public abstract TodosDetailActivity contributeTodosDetailActivity();
}
