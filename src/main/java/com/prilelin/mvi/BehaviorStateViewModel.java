/*
 * Builds a state stream driven by intents. Sources attached through attachIntents push into one
 * IntentRelay, and the constructor scans its intents with the reducer, starting from the initial
 * state. Each resulting state goes into a BehaviorRelay behind getViewState, and because that
 * relay keeps its latest value, a view that subscribes late gets the current state at once.
 * dispose ends the scan subscription held in the CompositeDisposable, but the Disposables returned
 * by attachIntents stay with their callers.
 */
package com.prilelin.mvi;

import com.prilelin.common.util.ReactiveSchedulersKt;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.Relay;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A basic MviViewModel implementation.
 *
 * Accepts intents, reduces them into states and emits those states.
 */
public final class BehaviorStateViewModel<I, S> implements MviContract.IntentAttacher<I>, MviContract.IntentSource<I>,
        MviContract.MviViewModel<I, S>, Disposable {

    private final BehaviorRelay<S> stateRelay;
    private final Relay<S> serializedStateRelay;

    private final Observable<S> viewState;
    /**
     * intentRelay and intentAttacher refer to the same IntentRelay, so intents attached through
     * one come out of getIntents of the other.
     */
    private final IntentRelay<I> intentRelay;
    private final IntentRelay<I> intentAttacher;
    private final CompositeDisposable disposables;

    /**
     * Start a new BehaviorStateViewModel in the given initial state, processing intents through the given reducer.
     *
     * @param stateReducer Turns the current state and an intent into the next state.
     * @param initialState The seed state.
     * @param scheduler    The scheduler the intents are subscribed on.
     */
    public BehaviorStateViewModel(final Function2<? super S, ? super I, ? extends S> stateReducer,
                                  final S initialState,
                                  final Scheduler scheduler) {
        this(stateReducer, initialState, scheduler, new IntentRelay<I>(), new CompositeDisposable());
    }

    public final CompositeDisposable getDisposables() {
        return disposables;
    }

    private BehaviorStateViewModel(final Function2<? super S, ? super I, ? extends S> stateReducer,
                                   final S initialState,
                                   final Scheduler scheduler,
                                   IntentRelay<I> intentRelay,
                                   CompositeDisposable disposables) {
        this.intentRelay = intentRelay;
        this.intentAttacher = intentRelay;
        this.disposables = disposables;
        this.stateRelay = BehaviorRelay.create();
        this.serializedStateRelay = stateRelay.toSerialized();
        // Subscribers of viewState see what the scan pushes into stateRelay, since the serialized
        // wrapper forwards to that relay.
        this.viewState = serializedStateRelay;
        CompositeDisposable target = this.disposables;
        // scan emits initialState first and then reducer(previous, intent) for each intent; for
        // example, seed 0 with a summing reducer and intents 2 and 3 gives states 0, 2, 5.
        // Subscription happens on the given scheduler, so the seed may arrive after the
        // constructor returns, and intents pushed before then never reach the scan because the
        // PublishRelay does not buffer.
        Disposable stateSubscription = getIntents()
                .scan(initialState, stateReducer != null ? (BiFunction) (new ReducerFunction(stateReducer)) : (BiFunction) stateReducer)
                .subscribeOn(scheduler)
                .subscribe(stateRelay);
        Intrinsics.checkExpressionValueIsNotNull(stateSubscription, "intents\n      .scan(init\u2026   .subscribe(stateRelay)");
        ReactiveSchedulersKt.addTo(target, stateSubscription);
    }

    @Override
    public Observable<S> getViewState() {
        return this.viewState;
    }

    @Override
    public Disposable attachIntents(MviContract.IntentSource<I> intentSource) {
        Intrinsics.checkParameterIsNotNull(intentSource, "intentSource");
        return this.intentAttacher.attachIntents(intentSource);
    }

    @Override
    public void dispose() {
        this.disposables.dispose();
    }

    @Override
    public Observable<I> getIntents() {
        return this.intentRelay.getIntents();
    }

    @Override
    public boolean isDisposed() {
        return this.disposables.isDisposed();
    }
}
