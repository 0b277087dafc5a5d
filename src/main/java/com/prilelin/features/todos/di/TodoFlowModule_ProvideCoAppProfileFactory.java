package com.prilelin.features.todos.di;

import com.prilelin.api.models.CoApplicantProfile;
import com.prilelin.todos.intro.view.TodoFlowActivity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TodoFlowModule_ProvideCoAppProfileFactory implements Factory<CoApplicantProfile> {
    private final Provider<TodoFlowActivity> todoFlowActivityProvider;

    @Override
    public CoApplicantProfile get() {
        return proxyProvideCoAppProfile(this.todoFlowActivityProvider.get());
    }

    public static TodoFlowModule_ProvideCoAppProfileFactory create(Provider<TodoFlowActivity> todoFlowActivityProvider) {
        return new TodoFlowModule_ProvideCoAppProfileFactory(todoFlowActivityProvider);
    }

    public static CoApplicantProfile proxyProvideCoAppProfile(TodoFlowActivity todoFlowActivity) {
        // There is no checkNotNull wrapper here, unlike the app-for-title proxy, so consumers can
        // receive a null profile.
        return TodoFlowModule.provideCoAppProfile(todoFlowActivity);
    }

    public TodoFlowModule_ProvideCoAppProfileFactory(Provider<TodoFlowActivity> todoFlowActivityProvider) {
        super();
        this.todoFlowActivityProvider = todoFlowActivityProvider;
    }
}
