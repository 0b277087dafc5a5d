package com.prilelin.todos.info.presentation;

import com.prilelin.api.models.TodoStub;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.MviFeature;
import com.prilelin.mvi.base.Init;
import com.prilelin.mvi.base.TransformerViewModel;
import com.prilelin.todos.info.model.TodoItem;
import com.prilelin.todos.info.model.TodosInformationContent;
import com.prilelin.todos.info.model.TodosInformationInput;
import com.prilelin.todos.info.model.TodosInformationOutcome;
import com.prilelin.todos.info.model.TodosInformationRequest;
import com.prilelin.ui.widgets.list.refreshrecycler.RefreshRecyclerViewState;

import io.andyfox.unions.Union2;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.util.List;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class TodoInfoViewModel implements MviContract.MviViewModel<TodosInformationInput, RefreshRecyclerViewState<TodosInformationContent>> {
    /**
     * All four interface methods delegate to this one object, so its lifecycle is this view
     * model's lifecycle.
     */
    private final TransformerViewModel<TodosInformationInput, RefreshRecyclerViewState<TodosInformationContent>, List<Union2<TodoStub, TodoItem>>, TodosInformationOutcome, TodosInformationRequest> transformerViewModel;

    @Override // com.prilelin.mvi.MviContract.MviViewModel
    public Disposable attachIntents(MviContract.IntentSource<TodosInformationInput> intentSource) {
        // The Disposable handed back comes straight from the inner model; disposing it is how the
        // caller detaches the intent source.
        Intrinsics.checkParameterIsNotNull(intentSource, "intentSource");
        return this.transformerViewModel.attachIntents(intentSource);
    }

    @Override // com.prilelin.mvi.MviContract.MviViewModel
    public void dispose() {
        this.transformerViewModel.dispose();
    }

    @Override // com.prilelin.mvi.MviContract.MviViewModel
    public Observable<RefreshRecyclerViewState<TodosInformationContent>> getViewState() {
        return this.transformerViewModel.getViewState();
    }

    @Override // com.prilelin.mvi.MviContract.MviViewModel
    public boolean isDisposed() {
        return this.transformerViewModel.isDisposed();
    }

    /**
     * All three dependencies are required, and a null argument fails before the inner model is
     * built.
     */
    @Inject
    public TodoInfoViewModel(MviContract.MviWorker<TodosInformationRequest, List<Union2<TodoStub, TodoItem>>, TodosInformationOutcome> mviWorker, MviContract.OutcomeListener<TodosInformationOutcome> outcomeListener, MviFeature<TodosInformationInput, RefreshRecyclerViewState<TodosInformationContent>, List<Union2<TodoStub, TodoItem>>, TodosInformationOutcome, TodosInformationRequest> mviFeature) {
        Intrinsics.checkParameterIsNotNull(mviWorker, "useCase");
        Intrinsics.checkParameterIsNotNull(outcomeListener, "outcomeCallback");
        Intrinsics.checkParameterIsNotNull(mviFeature, "transformer");
        // The screen starts in a loading state with FetchTodos as its first request; the string
        // passed here is the name label handed to the inner model.
        this.transformerViewModel = new TransformerViewModel<>(mviWorker, mviFeature, Init.factory.ofStateAndRequest(RefreshRecyclerViewState.Companion.loading$default(RefreshRecyclerViewState.Companion, null, false, 3, null), TodosInformationRequest.FetchTodos.INSTANCE), outcomeListener, null, "TodosInformationViewModel", 16, null);
    }
}
