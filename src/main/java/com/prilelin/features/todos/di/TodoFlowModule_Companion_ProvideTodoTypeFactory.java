package com.prilelin.features.todos.di;

import com.prilelin.api.models.TodoStub;
import com.prilelin.todos.intro.view.TodoFlowActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TodoFlowModule_Companion_ProvideTodoTypeFactory implements Factory<TodoStub.Type> {
    private final TodoFlowModule.Companion module;
    private final Provider<TodoFlowActivity> todoFlowActivityProvider;

    @Override
    public TodoStub.Type get() {
        return proxyProvideTodoType(this.module, this.todoFlowActivityProvider.get());
    }

    public static TodoFlowModule_Companion_ProvideTodoTypeFactory create(TodoFlowModule.Companion module, Provider<TodoFlowActivity> todoFlowActivityProvider) {
        return new TodoFlowModule_Companion_ProvideTodoTypeFactory(module, todoFlowActivityProvider);
    }

    public static TodoStub.Type proxyProvideTodoType(TodoFlowModule.Companion instance, TodoFlowActivity todoFlowActivity) {
        // The check lives here rather than in the Companion, so direct Companion callers can still
        // receive null.
        return Preconditions.checkNotNull(instance.provideTodoType(todoFlowActivity),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public TodoFlowModule_Companion_ProvideTodoTypeFactory(TodoFlowModule.Companion module, Provider<TodoFlowActivity> todoFlowActivityProvider) {
        super();
        this.module = module;
        this.todoFlowActivityProvider = todoFlowActivityProvider;
    }
}
