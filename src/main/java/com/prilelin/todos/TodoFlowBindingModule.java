package com.prilelin.todos;

import com.prilelin.todos.intro.view.TodoFlowActivity;

import dagger.android.AndroidInjector;

abstract public class TodoFlowBindingModule {

    public interface TodoFlowSubcomponent extends AndroidInjector<TodoFlowActivity> {
        public static abstract class TodoFlowSubcomponentBuilder extends AndroidInjector.Builder<TodoFlowActivity> {

        }
    }
}
