package com.prilelin.todos;

import com.prilelin.todos.intro.view.TodoIntroFragment;

import dagger.android.AndroidInjector;

abstract public class TodoIntroBindingModule {

    public interface TodoIntroSubcomponent extends AndroidInjector<TodoIntroFragment> {
        public static abstract class TodoIntroSubcomponentBuilder extends AndroidInjector.Builder<TodoIntroFragment> {

        }
    }
}
