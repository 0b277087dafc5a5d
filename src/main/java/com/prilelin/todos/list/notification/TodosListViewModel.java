package com.prilelin.todos.list.notification;

import com.prilelin.mvi.MviContract.IntentSource;
import com.prilelin.mvi.MviContract.MviViewModel;
import com.prilelin.mvi.MviContract.MviWorker;
import com.prilelin.mvi.MviContract.OutcomeListener;
import com.prilelin.mvi.MviFeature;
import com.prilelin.mvi.base.Init;
import com.prilelin.mvi.base.TransformerViewModel;
import com.prilelin.todos.intent.ListEvent;
import com.prilelin.todos.intent.TodoEvent;
import com.prilelin.todos.intent.TodosListContent;
import com.prilelin.todos.intent.TodosRequest;
import com.prilelin.todos.state.TodosSource;
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class TodosListViewModel implements MviViewModel<ListEvent, RefreshRecyclerViewState<TodosListContent>> {
    /**
     * Single delegate built in the constructor; this class keeps no other state.
     */
    private final TransformerViewModel<ListEvent, RefreshRecyclerViewState<TodosListContent>, TodosSource, TodoEvent, TodosRequest> viewModel;

    @Inject
    public TodosListViewModel(MviFeature<ListEvent, RefreshRecyclerViewState<TodosListContent>, TodosSource, TodoEvent, TodosRequest> transformer, MviWorker<TodosRequest, TodosSource, TodoEvent> useCase, OutcomeListener<TodoEvent> outcomeCallback) {
        Intrinsics.checkParameterIsNotNull(transformer, "transformer");
        Intrinsics.checkParameterIsNotNull(useCase, "useCase");
        Intrinsics.checkParameterIsNotNull(outcomeCallback, "outcomeCallback");
        this.viewModel = new TransformerViewModel<>(useCase, transformer, Init.factory.ofStateAndRequest(RefreshRecyclerViewState.RefreshRecyclerViewStateFactory.loading$default(RefreshRecyclerViewState.Companion, null, false, 3, null), TodosRequest.Refresh.INSTANCE), outcomeCallback, null, "TodosListViewModel", 16, null);
    }

    @Override
    public Disposable attachIntents(IntentSource<ListEvent> intentSource) {
        Intrinsics.checkParameterIsNotNull(intentSource, "intentSource");
        return this.viewModel.attachIntents(intentSource);
    }

    @Override
    public void dispose() {
        this.viewModel.dispose();
    }

    @Override
    public Observable<RefreshRecyclerViewState<TodosListContent>> getViewState() {
        return this.viewModel.getViewState();
    }

    @Override
    public boolean isDisposed() {
        return this.viewModel.isDisposed();
    }
}
