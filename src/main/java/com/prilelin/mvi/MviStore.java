/*
 * The constructor subscribes the intent-to-state pipeline once, so states flow as soon as a source
 * is attached through attachIntents, until dispose. This class owns the intent relay, the state
 * relay and the disposables.
 */
package com.prilelin.mvi;

import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Runs each intent through the driver to results and folds the results into the view state with
 * the reducer, starting from initialState; the latest state is replayed to each new subscriber.
 */
public final class MviStore<I, S, R> implements MviContract.IntentProvider<I>, MviContract.MviViewModel<I, S> {
    private final IntentRelay<I> intentRelay = new IntentRelay<>();
    private final BehaviorRelay<S> stateRelay = BehaviorRelay.create();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public MviStore(Function1<? super I, ? extends Observable<? extends R>> driver,
                    Function2<? super S, ? super R, ? extends S> reducer, S initialState) {
        // scan emits initialState before any result, so the relay holds a state from construction
        // on; flatMap lets the results of overlapping intents interleave.
        disposables.add(intentRelay.getIntents()
            .flatMap(intent -> driver.invoke(intent))
            .scan(initialState, (state, result) -> reducer.invoke(state, result))
            .subscribe(stateRelay));
    }

    @Override
    public Observable<I> getIntents() {
        return intentRelay.getIntents();
    }

    @Override
    public Observable<S> getViewState() {
        return stateRelay;
    }

    @Override
    public Disposable attachIntents(MviContract.IntentSource<I> intentSource) {
        // The returned subscription is not added to disposables, so disposing the store leaves it
        // to the caller.
        return intentRelay.attachIntents(intentSource);
    }

    public CompositeDisposable getDisposables() {
        // Subscriptions added here end when the store is disposed.
        return disposables;
    }

    @Override
    public void dispose() {
        disposables.dispose();
    }

    @Override
    public boolean isDisposed() {
        return disposables.isDisposed();
    }
}
