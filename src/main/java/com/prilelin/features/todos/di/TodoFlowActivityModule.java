package com.prilelin.features.todos.di;

import com.prilelin.todos.intro.view.TodoFlowActivity;

public abstract class TodoFlowActivityModule {
    /**
     * Abstract binding declaration; it has no body and returns no instance by itself.
     */
    public abstract TodoFlowActivity contributeTodoFlowActivity();
}
