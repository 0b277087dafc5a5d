package com.prilelin.todos.info;

import android.support.v4.app.Fragment;

import com.prilelin.mvi.MviContract;
import com.prilelin.todos.info.model.TodosInformationContent;
import com.prilelin.todos.info.model.TodosInformationInput;
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

/**
 * Static setters that assign the activity's fields one at a time; injectMembers sets all three.
 */
public final class TodosInformationActivityInjector implements MembersInjector<TodosInformationActivity> {
  private final Provider<TodosInformationNavigator> navigatorProvider;

  private final Provider<MviContract.MviViewModel<TodosInformationInput, RefreshRecyclerViewState<TodosInformationContent>>> viewModelFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  public TodosInformationActivityInjector(Provider<TodosInformationNavigator> navigatorProvider,
      Provider<MviContract.MviViewModel<TodosInformationInput, RefreshRecyclerViewState<TodosInformationContent>>> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.navigatorProvider = navigatorProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }

  /**
   * Same as calling the constructor, but the result is typed as the MembersInjector interface.
   */
  public static MembersInjector<TodosInformationActivity> create(Provider<TodosInformationNavigator> navigatorProvider,
      Provider<MviContract.MviViewModel<TodosInformationInput, RefreshRecyclerViewState<TodosInformationContent>>> viewModelFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new TodosInformationActivityInjector(navigatorProvider, viewModelFactoryProvider, fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(TodosInformationActivity instance) {
    // Each injectMembers call fetches new values from the providers and sets the fields in this
    // order, so a provider that throws leaves the later fields unset.
    injectNavigator(instance, navigatorProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  public static void injectNavigator(TodosInformationActivity instance, TodosInformationNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectViewModelFactory(
      TodosInformationActivity instance,
      MviContract.MviViewModel<TodosInformationInput, RefreshRecyclerViewState<TodosInformationContent>> viewModelFactory) {
    // The parameter is the view model itself, not a factory: it is stored directly in the
    // activity's viewModel field.
    instance.viewModel = viewModelFactory;
  }

  public static void injectFragmentInjector(
      TodosInformationActivity instance, DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.supportFragmentInjector = fragmentInjector;
  }
}
