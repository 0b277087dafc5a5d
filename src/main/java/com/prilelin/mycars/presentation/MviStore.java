/*
 * Holds MVI state by folding incoming intents through a reducer. Intents arrive through an
 * IntentRelay that intent sources attach to. The constructor subscribes a scan over those intents,
 * and the scan writes each new state into a BehaviorRelay. Views read state from a serialized
 * wrapper of that relay. The scan subscription is kept in the CompositeDisposable, so dispose()
 * stops state updates.
 */
package com.prilelin.mycars.presentation;

import com.prilelin.common.util.ReactiveSchedulersKt;
import com.prilelin.mvi.IntentRelay;
import com.prilelin.mvi.MviContract;

import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.Relay;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class MviStore<I, S extends Object>
  implements MviContract.IntentProvider<I>, MviContract.IntentSource<I>, MviContract.MviViewModel<I, S>, Disposable
{
  private final IntentRelay<I> intentRelay;
  /**
   * Replays the latest state, so a view that subscribes late still gets the current state at once.
   */
  private final BehaviorRelay<S> stateRelay;
  private final Relay<S> serializedStateRelay;
  private final Observable<S> viewState;
  private final CompositeDisposable disposables;
  /**
   * Same object as intentRelay; a source attached here feeds the same stream that drives the
   * reducer.
   */
  private final IntentRelay<I> intentDelegate;

  @NotNull
  @Override
  public Observable<I> getIntents() {
    return this.intentRelay.getIntents();
  }

  @Override
  public boolean isDisposed() {
    return this.disposables.isDisposed();
  }

  @Override
  public void dispose() {
    this.disposables.dispose();
  }

  @NotNull
  @Override
  public Observable<S> getViewState() {
    return this.viewState;
  }


  @NotNull
  @Override
  public Disposable attachIntents(@NotNull MviContract.IntentSource<I> intentSource) {
    return intentDelegate.attachIntents(intentSource);
  }

  private MviStore(Function2<? super S, ? super I, ? extends S> stateReducer, S initialState, IntentRelay<I> intentRelay, CompositeDisposable disposables) {
    super();
    this.intentRelay = intentRelay;
    intentDelegate=intentRelay;
    this.disposables = disposables;
    BehaviorRelay<S> createdRelay = BehaviorRelay.create();
    Intrinsics.checkExpressionValueIsNotNull(createdRelay, "BehaviorRelay.create()");
    this.stateRelay = createdRelay;
    Relay<S> serializedRelay = this.stateRelay.toSerialized();
    Intrinsics.checkExpressionValueIsNotNull(serializedRelay, "stateRelay.toSerialized()");
    this.serializedStateRelay = serializedRelay;
    // Views get the serialized relay exposed only as an Observable, so callers of getViewState see
    // no method for pushing their own states.
    this.viewState = this.serializedStateRelay;


    // Every intent folds the current state through the reducer into the state relay
    Disposable subscription = this.getIntents().scan(initialState, (BiFunction)(stateReducer!=null?new ReducerFunction(stateReducer):null)).subscribe(this.stateRelay);
    Intrinsics.checkExpressionValueIsNotNull(subscription, "intents\n      .scan(init\u2026   .subscribe(stateRelay)");

    // Because scan emits its seed on subscription, the relay already holds initialState when the
    // constructor returns; adding the subscription here is what lets dispose() end it.
    ReactiveSchedulersKt.addTo(this.disposables, subscription);

  }

  public MviStore(@NotNull Function2<? super S, ? super I, ? extends S> stateReducer, S initialState) {
    this(stateReducer, initialState, new IntentRelay<I>(), new CompositeDisposable());
  }


}
