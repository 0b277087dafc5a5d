package com.prilelin.todos.viewmodel;

import com.prilelin.api.models.TodoSummary;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.MviFeature;
import com.prilelin.mvi.base.Init;
import com.prilelin.mvi.base.TransformerViewModel;
import com.prilelin.todos.state.ListEvent;
import com.prilelin.todos.state.TodosAction;
import com.prilelin.todos.state.TodosCommand;
import com.prilelin.todos.state.TodosViewState;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class TodosViewModel implements MviContract.MviViewModel<ListEvent, TodosViewState> {
  
  private final TransformerViewModel host;
  
  @Inject
  public TodosViewModel(final MviContract.MviWorker<TodosCommand, List<TodoSummary>, TodosAction> useCase, final MviContract.OutcomeListener<TodosAction> outcomeCallback, final MviFeature<ListEvent, TodosViewState, List<TodoSummary>, TodosAction, TodosCommand> transformer) {
    // The host starts in a loading state and sends a Reload command as its first request; the
    // string names this view model to the host.
    this.host = new TransformerViewModel(useCase, transformer, Init.factory.ofStateAndRequest(TodosViewState.ViewStateFactory.loadingWithMessage$default(TodosViewState.FACTORY, null, false, 3, null), TodosCommand.Reload.INSTANCE), outcomeCallback, null, "TodosViewModel", 16, null);
  }
  
  @java.lang.Override
  public Observable<TodosViewState> getViewState() {
    return host.getViewState();
  }
  
  @java.lang.Override
  public io.reactivex.disposables.Disposable attachIntents(final MviContract.IntentSource<ListEvent> intentSource) {
    Intrinsics.checkParameterIsNotNull(intentSource, "intentSource");
    // Returns the host's Disposable for this subscription, while dispose below tears down the
    // whole host.
    return host.attachIntents(intentSource);
  }
  
  @java.lang.Override
  public void dispose() {
    this.host.dispose();
  }
  
  @java.lang.Override
  public boolean isDisposed() {
    return host.isDisposed();
  }
}
