/*
 * Keeps a view state by folding every intent and every driver response into it with a
 * caller-supplied reducer, starting from a supplied initial state. Intents come from one
 * IntentRelay that serves both as the store read by getIntents and as the sink fed by
 * attachIntents; they are also offered as driver requests through requests(), and the driver
 * responses are exposed through getDrivers. Every intent and state is logged, and dispose disposes
 * the shared composite each subscription is handed to.
 */
package com.prilelin.mvi.viewmodel;

import com.prilelin.common.util.ReactiveSchedulersKt;
import com.prilelin.mvi.IntentRelay;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.driver.DebugDriverLogger;
import com.prilelin.mvi.driver.Driver;
import com.prilelin.mvi.driver.DriverLogger;
import com.jakewharton.rxrelay2.BehaviorRelay;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class ReducerViewModel<I, S, RS> implements Driver.RequestSource<I>, MviContract.IntentProvider<I>, MviContract.IntentSource<I>, MviContract.MviViewModel<I, S>, Disposable {
  private final Observable<S> viewState;
  private final Observable<I> intentStream;
  private final IntentRelay<I> intentSink;
  private final Observable<RS> drivers;
  /**
   * Holds the latest reduced state and replays it to each new subscriber, as a BehaviorRelay does.
   */
  private final BehaviorRelay<S> stateRelay;
  private final CompositeDisposable disposables;
  /**
   * Same object as intentSink; the two fields split its read and attach roles.
   */
  private final IntentRelay<I> intentStore;

  @Override
  public Observable<S> getViewState() {
    return this.viewState;
  }

  @Override
  public Observable<I> requests() {
    return this.intentStream;
  }

  public Observable<RS> getDrivers() {
    return this.drivers;
  }

  @Override
  public Disposable attachIntents(MviContract.IntentSource<I> intentSource) {
    Intrinsics.checkParameterIsNotNull(intentSource, "intentSource");
    return this.intentSink.attachIntents(intentSource);
  }

  @Override
  public void dispose() {
    // Disposes the composite holding the request binding, the state pipeline and both logging
    // subscriptions, so no further states are produced.
    this.disposables.dispose();
  }

  @Override
  public Observable<I> getIntents() {
    return this.intentStore.getIntents();
  }

  @Override
  public boolean isDisposed() {
    return this.disposables.isDisposed();
  }

  private ReducerViewModel(Function2<? super S, Object, ? extends S> stateReducer, Function0<? extends S> initialStateProvider, IntentRelay<I> intentRelay, Driver.DriverSession<I, RS> driverSession, final ViewModelLogger<? super I, ? super S> mviViewModelLogger, CompositeDisposable disposables) {
    this.intentStore = intentRelay;
    this.intentSink = intentRelay;
    this.disposables = disposables;
    BehaviorRelay<S> relay = BehaviorRelay.create();
    Intrinsics.checkExpressionValueIsNotNull(relay, "BehaviorRelay.create()");
    this.stateRelay = relay;
    Observable<S> distinctStates = this.stateRelay.distinctUntilChanged();
    Intrinsics.checkExpressionValueIsNotNull(distinctStates, "viewStateRelay.distinctUntilChanged()");
    // Subscribers see a state only when it differs by equals from the previous one; the state
    // logger below reads stateRelay directly and so logs repeats too.
    this.viewState = distinctStates;
    // Assigned before this object is passed to bindRequests, because requests() returns this
    // field.
    this.intentStream = this.getIntents();
    this.drivers = driverSession.getResponses();
    ReactiveSchedulersKt.addTo(this.disposables, driverSession.bindRequests((Driver.RequestSource) this));
    // Intents and driver responses both feed the state reducer.
    Observable merged = Observable.merge((ObservableSource) this.getIntents(), (ObservableSource) driverSession.getResponses());
    // scan emits the initial state first, then one state per input: initial S0, intent i1 and
    // response r1 give S0, then reducer(S0, i1) = S1, then reducer(S1, r1). The reducer's second
    // parameter is Object because it receives both kinds of input.
    Disposable subscription = merged.scan(initialStateProvider.invoke(), (BiFunction) (stateReducer != null ? new ReducerFunction(stateReducer) : null)).subscribe((Consumer) this.stateRelay);
    Intrinsics.checkExpressionValueIsNotNull(subscription, "Observable.merge(intents\u2026subscribe(viewStateRelay)");
    ReactiveSchedulersKt.addTo(this.disposables, subscription);
    Observable<I> intents = this.getIntents();
    Function1 logIntent = (Function1) (new Function1<I, Unit>() {
      @Override
      public Unit invoke(I intent) {
        mviViewModelLogger.logIntent(intent);
        return Unit.INSTANCE;
      }
    });

    // A separate subscription to the intents, so each intent is logged as it arrives, apart from
    // the state pipeline.
    subscription = intents.subscribe((Consumer) (new IntentConsumer(logIntent)));
    Intrinsics.checkExpressionValueIsNotNull(subscription, "intents.subscribe(mviViewModelLogger::logIntent)");
    ReactiveSchedulersKt.addTo(this.disposables, subscription);
    subscription = this.stateRelay.subscribe((Consumer) (new IntentConsumer((Function1) (new Function1<S, Unit>() {
      @Override
      public Unit invoke(S state) {
        mviViewModelLogger.logViewState(state);
        return Unit.INSTANCE;
      }
    }))));
    Intrinsics.checkExpressionValueIsNotNull(subscription, "viewStateRelay.subscribe\u2026odelLogger::logViewState)");
    ReactiveSchedulersKt.addTo(this.disposables, subscription);
  }

  public ReducerViewModel(Function2<? super S, Object, ? extends S> stateReducer, Function0<? extends S> initialStateProvider, Function1<? super Observable<I>, ? extends Observable<RS>> driversInitializer) {
    // Defaults: a fresh IntentRelay, a driver session with DebugDriverLogger around
    // driversInitializer, LoggingViewModelLogger, and a new CompositeDisposable.
    this(stateReducer,
            initialStateProvider,
            new IntentRelay<I>(),
            new Driver.DriverSession<I, RS>((DriverLogger) (new DebugDriverLogger<>()), driversInitializer), (ViewModelLogger) (new LoggingViewModelLogger()),
            new CompositeDisposable());
  }
}
