package com.prilelin.features.todos.di;

import com.prilelin.todos.intro.view.TodoFlowActivity;

import dagger.android.AndroidInjector;

public abstract class TodoFlowActivityModule_ContributeTodoFlowActivity {
    /**
     * The private constructor keeps the class from being instantiated; it only holds the binding
     * and the nested types.
     */
    private TodoFlowActivityModule_ContributeTodoFlowActivity() {
    }

    abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(TodoFlowActivitySubcomponent.Builder builder);

    public interface TodoFlowActivitySubcomponent extends AndroidInjector<TodoFlowActivity> {
        abstract class Builder extends AndroidInjector.Builder<TodoFlowActivity> {
            public Builder() {
            }
        }
    }
}
