/*
 * Declares the injector subcomponent and its builder through which LienholderInfoFragment receives
 * its dependencies. The module declares nothing else.
 */
package com.prilelin.todos;

import com.prilelin.todos.lienholder.ui.LienholderInfoFragment;

import dagger.android.AndroidInjector;

public abstract class TodoDetailBindingModule {
  public interface TodoDetailSubcomponent extends AndroidInjector<LienholderInfoFragment> {
    abstract class TodoDetailSubcomponentBuilder extends AndroidInjector.Builder<LienholderInfoFragment> {
    }
  }
}
