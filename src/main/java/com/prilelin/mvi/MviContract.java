/*
 * Groups the interfaces of the MVI flow. A view supplies intents and renders states, and a view
 * model attaches intent sources and exposes a state stream. A worker attaches request sources and
 * emits data and outcomes, and reducers map the current state plus an intent or a data item to the
 * next state or to a Transition. INSTANCE is the only instance, since the constructor is private.
 */
package com.prilelin.mvi;

import com.prilelin.mvi.base.Transition;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public final class MviContract {
    private MviContract() {
    }

    /**
     * Returns a Transition typed by state, request and outcome rather than a bare next state.
     */
    public interface IntentReducer<I, S, RQ, O> {
        Transition<S, RQ, O> onIntent(S currentState, I intent);
    }

    public interface DataReducer<S, D> {
        S onData(S currentState, D data);
    }

    public interface RequestAttacher<RQ> {
        Disposable attachRequests(RequestSource<RQ> requestSource);
    }

    public interface RequestSource<RQ> {
        Observable<RQ> requests();
    }

    public interface DataSource<D> {
        Observable<D> getData();
    }

    public interface OutcomeListener<O> {
        void onOutcome(O outcome);
    }

    public interface OutcomeSource<O> {
        Observable<O> getOutcomes();
    }


    public interface ViewStateProvider<S> {
        Observable<S> getViewState();
    }

    public interface StateRenderer<S> {
        void render(S state);
    }

    public interface IntentAttacher<I> {
        Disposable attachIntents(IntentSource<I> intentSource);
    }

    public interface IntentSource<I> {
        Observable<I> getIntents();
    }

    /**
     * What the view models and stores that hand their intents on implement, as the IntentSource they are.
     */
    public interface IntentProvider<I> extends IntentSource<I> {
    }

    /**
     * A view model is also a Disposable, so its owner can end its internal subscriptions by
     * disposing it.
     */
    public interface MviViewModel<I, S> extends IntentAttacher<I>, ViewStateProvider<S>, Disposable {
    }

    public interface MviView<I, S> extends IntentSource<I>, StateRenderer<S> {
    }

    /**
     * Like the view model, a worker is a Disposable; it takes requests in and emits data and
     * outcomes as separate streams.
     */
    public interface MviWorker<RQ, D, O> extends DataSource<D>, OutcomeSource<O>, RequestAttacher<RQ>, Disposable {
    }

    public static final MviContract INSTANCE = new MviContract();
}
