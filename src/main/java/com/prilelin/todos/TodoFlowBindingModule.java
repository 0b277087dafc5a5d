package com.prilelin.todos;

import com.prilelin.todos.phone.view.TodoFlowActivity2;

import dagger.android.AndroidInjector;

abstract public class TodoFlowBindingModule {

    public interface TodoFlowSubcomponent extends AndroidInjector<TodoFlowActivity2> {
        public static abstract class TodoFlowSubcomponentBuilder extends AndroidInjector.Builder<TodoFlowActivity2> {

        }
    }
}
