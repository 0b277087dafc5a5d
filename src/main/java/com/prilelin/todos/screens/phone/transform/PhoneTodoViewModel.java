package com.prilelin.todos.screens.phone.transform;

import com.prilelin.mvi.MviContract.IntentSource;
import com.prilelin.mvi.MviContract.MviViewModel;
import com.prilelin.mvi.MviContract.MviWorker;
import com.prilelin.mvi.MviContract.OutcomeListener;
import com.prilelin.mvi.MviFeature;
import com.prilelin.mvi.base.Init;
import com.prilelin.mvi.base.TransformerViewModel;
import com.prilelin.todos.intro.model.FlowOutcome;
import com.prilelin.todos.phone.PhoneTodoStrings;
import com.prilelin.todos.phone.model.PhoneTodoIntent;
import com.prilelin.todos.phone.model.PhoneTodoRequest;
import com.prilelin.todos.phone.model.PhoneTodoState;
import com.prilelin.todos.phone.model.PhoneTodoViewState;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneTodoViewModel implements MviViewModel<PhoneTodoIntent, PhoneTodoViewState> {
    /**
     * Sole delegate; this class keeps no other state.
     */
    private final TransformerViewModel<PhoneTodoIntent, PhoneTodoViewState, PhoneTodoState, FlowOutcome, PhoneTodoRequest> viewModel;

    @Inject
    public PhoneTodoViewModel(MviWorker<PhoneTodoRequest, PhoneTodoState, FlowOutcome> useCase, OutcomeListener<FlowOutcome> outcomeCallback, MviFeature<PhoneTodoIntent, PhoneTodoViewState, PhoneTodoState, FlowOutcome, PhoneTodoRequest> transformer, PhoneTodoStrings stringProvider) {
        Intrinsics.checkParameterIsNotNull(useCase, "useCase");
        Intrinsics.checkParameterIsNotNull(outcomeCallback, "outcomeCallback");
        Intrinsics.checkParameterIsNotNull(transformer, "transformer");
        Intrinsics.checkParameterIsNotNull(stringProvider, "stringProvider");
        // stringProvider is needed only here, to fill the initial info text; the empty string is
        // the starting phone input the fragment renders.
        this.viewModel = new TransformerViewModel<>((MviWorker) useCase, transformer, Init.factory.ofState(new PhoneTodoViewState(stringProvider.getIntroContent(), "", false, null, 12, null)), outcomeCallback, null, "PhoneTodoViewModel", 16, null);
    }

    @Override
    public Disposable attachIntents(IntentSource<PhoneTodoIntent> intentSource) {
        Intrinsics.checkParameterIsNotNull(intentSource, "intentSource");
        return this.viewModel.attachIntents(intentSource);
    }

    @Override
    public void dispose() {
        this.viewModel.dispose();
    }

    @Override
    public Observable<PhoneTodoViewState> getViewState() {
        return this.viewModel.getViewState();
    }

    @Override
    public boolean isDisposed() {
        return this.viewModel.isDisposed();
    }
}
