package com.prilelin.features.todos.di;

import android.app.Activity;
import android.content.Context;

import com.prilelin.api.models.TodoStub;
import com.prilelin.todos.labels.TodoNavigator;
import com.prilelin.todos.state.TodosSource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class OpenTodoAction extends Lambda implements Function1 {
    final TodoNavigator applicantTodosNavigator;
    final TodoStub.Type todoType;
    final TodosSource notification;

    @Override
    public Object invoke(Object activity) {
        // The untyped Function1 entry point casts its argument, so anything but an Activity fails
        // with ClassCastException; Unit is returned because the action has no result.
        this.invoke((Activity) activity);
        return Unit.INSTANCE;
    }

    public final void invoke(Activity activity) {
        Intrinsics.checkParameterIsNotNull(activity, "activity");
        this.applicantTodosNavigator.openTodo(activity, this.todoType, this.notification);
    }

    OpenTodoAction(TodoNavigator applicantTodosNavigator, TodoStub.Type todoType, TodosSource notification) {
        // Arity 1 tells the Kotlin Lambda base class this function takes one argument.
        super(1);
        this.applicantTodosNavigator = applicantTodosNavigator;
        this.todoType = todoType;
        this.notification = notification;
    }
}
