package com.prilelin.features.todos.di;

import com.prilelin.mvi.MviContract;
import com.prilelin.todos.intent.TodoEvent;
import com.prilelin.todos.labels.TodoNavigator;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Turns MVI outcomes into navigation. Only OpenTodo events cause any action.
 */
public final class TodosListOutcomeCallback implements MviContract.OutcomeListener<TodoEvent> {
    private final TodosListNavigatorDelegate delegate;
    private final TodoNavigator navigator;

    @Override
    public void onOutcome(TodoEvent outcome) {
        Intrinsics.checkParameterIsNotNull(outcome, "outcome");
        if (outcome instanceof TodoEvent.OpenTodo) {
            this.delegate.onOpenTodo(this.navigator, ((TodoEvent.OpenTodo) outcome).getTodo(), ((TodoEvent.OpenTodo) outcome).getNotification());
        }

    }

    @Inject
    public TodosListOutcomeCallback(TodosListNavigatorDelegate delegate, TodoNavigator navigator) {
        super();
        Intrinsics.checkParameterIsNotNull(delegate, "delegate");
        Intrinsics.checkParameterIsNotNull(navigator, "navigator");
        this.delegate = delegate;
        this.navigator = navigator;
    }
}
