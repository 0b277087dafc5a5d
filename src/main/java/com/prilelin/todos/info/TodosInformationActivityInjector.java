package com.prilelin.todos.info;

import android.support.v4.app.Fragment;

import com.prilelin.mvi.MviContract;
import com.prilelin.todos.info.model.TodosInformationContent;
import com.prilelin.todos.info.model.TodosInformationInput;
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

/**
 * Static setters that assign the activity's fields one at a time. The injectMembers override is
 * never the path used to fill them.
 */
public final class TodosInformationActivityInjector implements MembersInjector<TodosInformationActivity> {
  @Override
  public void injectMembers(TodosInformationActivity instance) {
    // Always throws, so members can only be set through the static methods below.
    throw new UnsupportedOperationException();
  }

  public static void injectNavigator(TodosInformationActivity instance, TodosInformationNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(
      TodosInformationActivity instance,
      MviContract.ViewModel<TodosInformationInput, RefreshRecyclerViewState<TodosInformationContent>> viewModelFactory) {
    // The view model goes into the viewModel field, whatever the parameter is called.
    instance.viewModel = viewModelFactory;
  }

  public static void injectFragmentInjector(
      TodosInformationActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.supportFragmentInjector = fragmentInjector;
  }
}
