package com.prilelin.todos.view;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.mvi.MviContract;
import com.prilelin.todos.state.ListEvent;
import com.prilelin.todos.state.TodosViewState;

import javax.inject.Provider;

public final class TodosFragment_MembersInjector implements dagger.MembersInjector<TodosFragment> {
  private final Provider<MviContract.MviViewModel<ListEvent, TodosViewState>> viewModelProvider;

  private final Provider<AnalyticsTracker> analyticsHubProvider;

  public TodosFragment_MembersInjector(Provider<MviContract.MviViewModel<ListEvent, TodosViewState>> viewModelProvider,
      Provider<AnalyticsTracker> analyticsHubProvider) {
    this.viewModelProvider = viewModelProvider;
    this.analyticsHubProvider = analyticsHubProvider;
  }

  public static dagger.MembersInjector<TodosFragment> create(Provider<MviContract.MviViewModel<ListEvent, TodosViewState>> viewModelProvider,
      Provider<AnalyticsTracker> analyticsHubProvider) {
    return new TodosFragment_MembersInjector(viewModelProvider, analyticsHubProvider);
  }

  @Override
  public void injectMembers(TodosFragment instance) {
    // The view model is set before the analytics tracker; if a provider throws, the fields after
    // it stay unset.
    injectViewModel(instance, viewModelProvider.get());
    injectAnalyticsHub(instance, analyticsHubProvider.get());
  }
  
  public static void injectViewModel(final TodosFragment _this, final MviContract.MviViewModel<ListEvent, TodosViewState> vm) {
    _this.viewModel = vm;
  }
  
  public static void injectAnalyticsHub(final TodosFragment _this, final AnalyticsTracker analyticsHub) {
    _this.analyticsHub = analyticsHub;
  }
}
