package com.prilelin.features.todos.di;

import com.prilelin.todos.intro.view.TodoFlowActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodoFlowModule_Companion_ProvideTransactionIdFactory implements Factory<Integer> {
    private final TodoFlowModule.Companion module;
    private final Provider<TodoFlowActivity> todoFlowActivityProvider;

    @Override
    public Integer get() {
        return proxyProvideTransactionId(this.module, this.todoFlowActivityProvider.get());
    }

    public static TodoFlowModule_Companion_ProvideTransactionIdFactory create(TodoFlowModule.Companion module, Provider<TodoFlowActivity> todoFlowActivityProvider) {
        return new TodoFlowModule_Companion_ProvideTransactionIdFactory(module, todoFlowActivityProvider);
    }

    public static int proxyProvideTransactionId(TodoFlowModule.Companion instance, TodoFlowActivity todoFlowActivity) {
        // Returns an int; boxing happens in get(). The factories above turn it back into an int
        // with intValue().
        return instance.provideTransactionId(todoFlowActivity);
    }

    public TodoFlowModule_Companion_ProvideTransactionIdFactory(TodoFlowModule.Companion module, Provider<TodoFlowActivity> todoFlowActivityProvider) {
        super();
        this.module = module;
        this.todoFlowActivityProvider = todoFlowActivityProvider;
    }
}
