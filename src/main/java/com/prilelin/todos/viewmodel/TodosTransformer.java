package com.prilelin.todos.viewmodel;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.models.TodoSummary;
import com.prilelin.mvi.MviFeature;
import com.prilelin.mvi.base.Transition;
import com.prilelin.todos.TodosAnalyticsEvents;
import com.prilelin.todos.state.ListEvent;
import com.prilelin.todos.state.TodosAction;
import com.prilelin.todos.state.TodosCommand;
import com.prilelin.todos.state.TodosContent;
import com.prilelin.todos.state.TodosViewState;

import java.util.List;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class TodosTransformer implements MviFeature<ListEvent, TodosViewState, List<TodoSummary>, TodosAction, TodosCommand> {
  
  private final AnalyticsTracker analyticsHub;
  
  @Inject
  public TodosTransformer(final AnalyticsTracker analyticsHub) {
    this.analyticsHub = analyticsHub;
  }
  
  public final TodosViewState reduceData(final TodosViewState state, final List<TodoSummary> data) {
    Intrinsics.checkParameterIsNotNull(state, "state");
    Intrinsics.checkParameterIsNotNull(data, "data");
    // An empty list gives a failed state with a fixed message whatever the incoming state; three
    // summaries give content with three rows in the same order.
    return data.isEmpty() ? TodosViewState.ViewStateFactory.failedWithMessage$default(TodosViewState.FACTORY, "No Todos found", false, 2, null)
            : TodosViewState.ViewStateFactory.loadingWithContent$default(TodosViewState.FACTORY, new TodosContent(toRows(data)), false, 2, null);
  }
  
  public final Transition<TodosViewState, TodosCommand, TodosAction> mapIntent(final TodosViewState state, final ListEvent intent) {
    Transition<TodosViewState, TodosCommand, TodosAction> transition;
    Intrinsics.checkParameterIsNotNull(state, "state");
    Intrinsics.checkParameterIsNotNull(intent, "intent");
    if ((intent instanceof ListEvent.ItemClicked)) {
      transition = Transition.factory.requests(new TodosCommand.OpenTodosByIndex(((ListEvent.ItemClicked) intent).getIndex()));
    } else if ((Intrinsics.areEqual(intent, ListEvent.DismissList.INSTANCE))) {
      // Refresh, resume and view creation all end here: the current state is kept but marked
      // loading, and a reload is requested so onData can reduce the new list.
      transition = Transition.factory.stateAndRequests(state.withLoading(true), TodosCommand.Reload.INSTANCE);
    } else if ((Intrinsics.areEqual(intent, ListEvent.RetryList.INSTANCE))) {
      // Tracking happens before the transition is built, so the tap is recorded even though the
      // state does not change.
      this.analyticsHub.track(TodosAnalyticsEvents.INSTANCE.getPrequalifiedPillTapped());
      transition = Transition.factory.outcome(TodosAction.Retry.INSTANCE);
    } else if ((Intrinsics.areEqual(intent, ListEvent.ReloadList.INSTANCE))) {
      this.analyticsHub.track(TodosAnalyticsEvents.INSTANCE.getSellMyCarPillTapped());
      transition = Transition.factory.outcome(TodosAction.Refresh.INSTANCE);
    } else if ((Intrinsics.areEqual(intent, ListEvent.PullList.INSTANCE))) {
      this.analyticsHub.track(TodosAnalyticsEvents.INSTANCE.getRefinancePillTapped());
      transition = Transition.factory.outcome(TodosAction.Create.INSTANCE);
    } else {
      // Any ListEvent not matched above fails with an exception rather than being ignored.
      throw new NoWhenBranchMatchedException();
    }
    return transition;
  }
  
  // Maps each summary to its row view data.
  private final List<Object> toRows(final List<TodoSummary> summaries) {
    // The mapping is lazy, but toList runs it at once, so every row exists before the content is
    // built.
    return kotlin.sequences.SequencesKt.toList(kotlin.sequences.SequencesKt.map(kotlin.collections.CollectionsKt.asSequence((Iterable) summaries), (Function1) SummaryRowMapper.instance));
  }
  
  @java.lang.Override
  public TodosViewState onData(TodosViewState state, List<TodoSummary> data) {
    return reduceData(state, data);
  }
  
  @java.lang.Override
  public Transition<TodosViewState, TodosCommand, TodosAction> onIntent(TodosViewState state, ListEvent intent) {
    return mapIntent(state, intent);
  }
}
