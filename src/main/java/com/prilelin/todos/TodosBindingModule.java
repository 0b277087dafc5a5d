/*
 * Declares the subcomponent and builder through which ImageTodoFragment is injected. Nothing else
 * is declared.
 */
package com.prilelin.todos;

import com.prilelin.todos.imagetodo2.ImageTodoFragment;

import dagger.android.AndroidInjector;

public abstract class TodosBindingModule {
  public interface TodosSubcomponent extends AndroidInjector<ImageTodoFragment> {
    abstract class TodosSubcomponentBuilder extends AndroidInjector.Builder<ImageTodoFragment> {
    }
  }
}
