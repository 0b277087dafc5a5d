package com.prilelin.todos.view;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.mvi.MviContract;
import com.prilelin.todos.state.ListEvent;
import com.prilelin.todos.state.TodosViewState;

/**
 * Assigns the fragment's injected fields directly, which requires them to be public.
 */
public final class TodosFragment_MembersInjector implements dagger.a_2<TodosFragment> {
  
  public static void injectViewModel(final TodosFragment _this, final MviContract.MviViewModel<ListEvent, TodosViewState> vm) {
    // Stored as given; a null here makes getViewModel throw later.
    _this.viewModel = vm;
  }
  
  public static void injectAnalyticsHub(final TodosFragment _this, final AnalyticsTracker analyticsHub) {
    _this.analyticsHub = analyticsHub;
  }
}
