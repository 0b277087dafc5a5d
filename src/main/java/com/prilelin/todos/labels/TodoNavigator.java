package com.prilelin.todos.labels;

import android.content.Context;

import com.prilelin.api.models.TodoStub;
import com.prilelin.todos.state.TodosSource;

public interface TodoNavigator {
    void openTodo(Context context, TodoStub.Type type, TodosSource todoSource);
}
