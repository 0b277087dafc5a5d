package com.prilelin.features.todos.di;

import com.prilelin.api.models.CoApplicantProfile;
import com.prilelin.todos.intro.view.TodoFlowActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodoFlowModule_Companion_ProvideCoAppProfileFactory implements Factory<CoApplicantProfile> {
    private final TodoFlowModule.Companion module;
    private final Provider<TodoFlowActivity> todoFlowActivityProvider;

    @Override
    public CoApplicantProfile get() {
        return proxyProvideCoAppProfile(this.module, this.todoFlowActivityProvider.get());
    }

    public static TodoFlowModule_Companion_ProvideCoAppProfileFactory create(TodoFlowModule.Companion module, Provider<TodoFlowActivity> todoFlowActivityProvider) {
        return new TodoFlowModule_Companion_ProvideCoAppProfileFactory(module, todoFlowActivityProvider);
    }

    public static CoApplicantProfile proxyProvideCoAppProfile(TodoFlowModule.Companion instance, TodoFlowActivity todoFlowActivity) {
        // Returns the Companion's result unchanged, null included. The activity is asked again on
        // every call, so no value is cached.
        return instance.provideCoAppProfile(todoFlowActivity);
    }

    public TodoFlowModule_Companion_ProvideCoAppProfileFactory(TodoFlowModule.Companion module, Provider<TodoFlowActivity> todoFlowActivityProvider) {
        super();
        this.module = module;
        this.todoFlowActivityProvider = todoFlowActivityProvider;
    }
}
