package com.prilelin.todos.status.view;

import android.support.v4.app.Fragment;

import com.prilelin.api.models.TodoStub;
import com.prilelin.mvi.MviContract;
import com.prilelin.todos.status.a.TodoStatusViewState;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class TodoStatusActivityMembersInjector implements MembersInjector<TodoStatusActivity> {
  public static MembersInjector<TodoStatusActivity> create(
      Provider<MviContract.MviViewModel<TodoStub.Type, TodoStatusViewState>> presenterFactory,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    return new TodoStatusActivityMembersInjector(presenterFactory, fragmentInjectorProvider);
  }

  @Override
  public void injectMembers(TodoStatusActivity instance) {
    // Values are fetched on every injectMembers call, not at construction, so the providers decide
    // whether activities share an instance or each get their own.
    injectPresenterFactory(instance, presenterFactoryProvider.get());
    injectFragmentInjector(instance, fragmentInjectorProvider.get());
  }

  /**
   * Writes the field directly, so the activity field must be visible from this package.
   */
  public static void injectPresenterFactory(TodoStatusActivity instance,
      MviContract.MviViewModel<TodoStub.Type, TodoStatusViewState> presenterFactory) {
    instance.presenterFactory = presenterFactory;
  }

  public static void injectFragmentInjector(TodoStatusActivity instance,
      DispatchingAndroidInjector<Fragment> fragmentInjector) {
    instance.fragmentInjector = fragmentInjector;
  }

  private final Provider<MviContract.MviViewModel<TodoStub.Type, TodoStatusViewState>> presenterFactoryProvider;

  private final Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider;

  private TodoStatusActivityMembersInjector(
      Provider<MviContract.MviViewModel<TodoStub.Type, TodoStatusViewState>> presenterFactoryProvider,
      Provider<DispatchingAndroidInjector<Fragment>> fragmentInjectorProvider) {
    this.presenterFactoryProvider = presenterFactoryProvider;
    this.fragmentInjectorProvider = fragmentInjectorProvider;
  }
}
