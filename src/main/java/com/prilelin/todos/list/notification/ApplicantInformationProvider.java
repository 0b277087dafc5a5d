package com.prilelin.todos.list.notification;

import com.prilelin.todos.state.TodosSource;

public interface ApplicantInformationProvider {
    String getApplicantName(TodosSource todosSource);
}
