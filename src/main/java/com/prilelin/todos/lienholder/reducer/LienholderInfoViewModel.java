/*
 * Serves the lienholder screen's MVI view model by forwarding every call to a TransformerViewModel
 * built from the injected worker, reducer and outcome listener.
 */
package com.prilelin.todos.lienholder.reducer;

import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.MviFeature;
import com.prilelin.mvi.base.Init;
import com.prilelin.mvi.base.TransformerViewModel;
import com.prilelin.todos.intro.model.FlowOutcome;
import com.prilelin.todos.lenderinfo.state.LenderInfoEvent;
import com.prilelin.todos.lenderinfo.state.LenderInfoState;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import javax.inject.Inject;

public final class LienholderInfoViewModel implements MviContract.MviViewModel<LenderInfoEvent, LenderInfoState> {
    private final TransformerViewModel delegate;

    @Inject
    public LienholderInfoViewModel(MviContract.MviWorker useCase, MviContract.OutcomeListener<FlowOutcome> outcomeCallback, MviFeature transformer) {
        // The initial state uses mask 63, so every field takes its default. The mask 16 leaves the
        // fifth delegate argument at its default, and the string names the view model.
        this.delegate = new TransformerViewModel(useCase, transformer, Init.factory.ofState(new LenderInfoState(null, null, null, null, null, false, 63, null)), outcomeCallback, null, "LienholderInfoTodoViewModel", 16, null);
    }

    @Override
    public void dispose() {
        // Disposal, the state stream and intent attachment all belong to the delegate, and this
        // class keeps no state of its own.
        this.delegate.dispose();
    }

    @Override
    public boolean isDisposed() {
        return this.delegate.isDisposed();
    }

    @Override
    public Observable<LenderInfoState> getViewState() {
        return this.delegate.getViewState();
    }

    @Override
    public Disposable attachIntents(MviContract.IntentSource<LenderInfoEvent> intentSource) {
        return this.delegate.attachIntents(intentSource);
    }
}
