package com.prilelin.features.todos.di;

import com.prilelin.api.models.TransactionType;
import com.prilelin.todos.intro.view.TodoFlowActivity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TodoFlowModule_Companion_ProvideTransactionTypeFactory implements Factory<TransactionType> {
    private final TodoFlowModule.Companion module;
    private final Provider<TodoFlowActivity> todoFlowActivityProvider;

    @Override
    public TransactionType get() {
        // The activity comes from its provider on each call, so nothing is cached here.
        return proxyProvideTransactionType(this.module, this.todoFlowActivityProvider.get());
    }

    public static TodoFlowModule_Companion_ProvideTransactionTypeFactory create(TodoFlowModule.Companion module, Provider<TodoFlowActivity> todoFlowActivityProvider) {
        return new TodoFlowModule_Companion_ProvideTransactionTypeFactory(module, todoFlowActivityProvider);
    }

    public static TransactionType proxyProvideTransactionType(TodoFlowModule.Companion instance, TodoFlowActivity todoFlowActivity) {
        return Preconditions.checkNotNull(instance.provideTransactionType(todoFlowActivity),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public TodoFlowModule_Companion_ProvideTransactionTypeFactory(TodoFlowModule.Companion module, Provider<TodoFlowActivity> todoFlowActivityProvider) {
        super();
        this.module = module;
        this.todoFlowActivityProvider = todoFlowActivityProvider;
    }
}
