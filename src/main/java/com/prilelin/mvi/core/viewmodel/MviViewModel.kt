package com.prilelin.mvi.core.viewmodel

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.prilelin.mvi.MviContract
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiFunction

/**
 * The MVI view model the screens build: [drivers] turn the attached intents into responses, and
 * [stateReducer] folds intents and responses, from [initialState], into the view state, which is
 * replayed to each new view. Disposing stops the drivers and the reducer.
 */
class MviViewModel<I : Any, S : Any, R : Any>(
        stateReducer: (S, Any) -> S,
        initialState: () -> S,
        drivers: (Observable<I>) -> Observable<R>
) : MviContract.MviViewModel<I, S> {
    private val intents = PublishRelay.create<I>()
    private val viewState = BehaviorRelay.create<S>()
    private val disposables = CompositeDisposable()

    init {
        disposables.add(Observable.merge<Any>(intents, drivers(intents))
                .scan(initialState(), BiFunction<S, Any, S> { state, input -> stateReducer(state, input) })
                .subscribe(viewState))
    }

    override fun getViewState(): Observable<S> = viewState

    override fun attachIntents(intentSource: MviContract.IntentSource<I>): Disposable = intentSource.intents.subscribe(intents)

    override fun dispose() = disposables.dispose()

    override fun isDisposed() = disposables.isDisposed
}
