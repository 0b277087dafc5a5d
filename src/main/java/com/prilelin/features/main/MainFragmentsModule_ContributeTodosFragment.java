package com.prilelin.features.main;

import com.prilelin.todos.view.TodosFragment;

import dagger.android.AndroidInjector;

public abstract class MainFragmentsModule_ContributeTodosFragment {
   private MainFragmentsModule_ContributeTodosFragment() {
   }

   abstract AndroidInjector.Factory<?> bindAndroidInjectorFactory(
      TodosFragmentSubcomponent.Builder builder
   );

   public interface TodosFragmentSubcomponent extends AndroidInjector<TodosFragment> {
      public abstract class Builder extends AndroidInjector.Builder<TodosFragment> {
      }
   }
}
