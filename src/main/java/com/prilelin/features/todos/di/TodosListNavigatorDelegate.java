package com.prilelin.features.todos.di;

import com.prilelin.api.models.TodoStub;
import com.prilelin.todos.labels.TodoNavigator;
import com.prilelin.todos.state.TodosSource;

public interface TodosListNavigatorDelegate {
    void onOpenTodo(TodoNavigator applicantTodosNavigator, TodoStub.Type todoType, TodosSource notification);
}
