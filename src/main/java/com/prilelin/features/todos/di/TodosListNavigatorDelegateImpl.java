package com.prilelin.features.todos.di;

import com.prilelin.android.common.ui.ActivityActionRunner;
import com.prilelin.api.models.TodoStub;
import com.prilelin.todos.labels.TodoNavigator;
import com.prilelin.todos.state.TodosSource;

import javax.inject.Inject;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TodosListNavigatorDelegateImpl implements TodosListNavigatorDelegate {
    private final ActivityActionRunner activityNavigator;

    @Override
    public void onOpenTodo(TodoNavigator applicantTodosNavigator, TodoStub.Type todoType, TodosSource notification) {
        // Each argument is checked before the action is built, so a null fails immediately with an
        // exception naming the parameter rather than later inside the queued action.
        Intrinsics.checkParameterIsNotNull(applicantTodosNavigator, "applicantTodosNavigator");
        Intrinsics.checkParameterIsNotNull(todoType, "todoType");
        Intrinsics.checkParameterIsNotNull(notification, "notification");
        // The action captures the three arguments now. When it runs, and with which Activity, is
        // decided by the runner.
        activityNavigator.runWhenActive((Function1) (new OpenTodoAction(applicantTodosNavigator, todoType, notification)));
    }

    @Inject
    public TodosListNavigatorDelegateImpl(ActivityActionRunner activityNavigator) {
        super();
        Intrinsics.checkParameterIsNotNull(activityNavigator, "activityNavigator");
        this.activityNavigator = activityNavigator;
    }
}
