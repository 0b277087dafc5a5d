/*
 * Runs an MVI loop around a use case: intents from an IntentRelay, and data and outcomes from the
 * use case, are each turned into a Transition and merged into one stream that handleResult
 * applies. Intents go through the feature's onIntent with the current state, data goes through
 * onData and is always wrapped as a new state, and outcomes are wrapped unchanged. Applying a
 * Transition may replace the state in stateRelay, push requests into requestRelay, which the use
 * case consumes through attachRequests, or push an outcome that is passed on to outcomeCallback.
 * All subscriptions sit in one CompositeDisposable, so dispose stops the pipeline and the use case
 * together.
 */
package com.prilelin.mvi.base;

import com.prilelin.common.util.ReactiveSchedulersKt;
import com.prilelin.mvi.IntentRelay;
import com.prilelin.mvi.MviContract;
import com.prilelin.mvi.MviFeature;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import arrow.core.None;
import arrow.core.Option;
import arrow.core.Some;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Set;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Merges intents, use case data and use case outcomes into Transition values. Each one updates
 * the state, emits requests or forwards an outcome to outcomeCallback.
 */
public final class TransformerViewModel<I, S, D, O, RQ>
    implements MviContract.DataReducer<S, D>, MviContract.IntentAttacher<I>,
    MviContract.IntentReducer<I, S, RQ, O>, MviContract.OutcomeListener<O>, MviContract.RequestAttacher<RQ>,
    MviContract.RequestSource<RQ>, MviContract.MviViewModel<I, S> {

  /**
   * Source of intents for the pipeline; attachIntents connects outside intent sources to it.
   */
  private final IntentRelay<I> intentDelegate;
  /**
   * Holds the same feature object as transformer: onData goes through this field, while onIntent
   * goes through transformer.
   */
  private final MviFeature<I, S, D, O, RQ> transformerDelegate;
  /**
   * Final receiver of outcomes, reached through outcomeRelay's subscription for use case outcomes,
   * or directly through onOutcome.
   */
  private final MviContract.OutcomeListener<O> outcomeCallback;
  private final MviContract.MviWorker<RQ, D, O> useCase;
  /**
   * Owns the merged result subscription, the outcome subscription and the use case's request
   * subscription; dispose and isDisposed work on it.
   */
  private final CompositeDisposable disposables;
  /**
   * Holds the current state. It is created with init's state, so getValue has a value before the
   * first event, and new subscribers to viewState get the latest state at once.
   */
  private final BehaviorRelay<S> stateRelay;
  /**
   * Does not replay: a request emitted before a subscriber arrives is lost, which is why the
   * constructor sends the initial request last.
   */
  private final PublishRelay<RQ> requestRelay;
  /**
   * Separates applying an outcome Transition from calling outcomeCallback, which happens on its
   * own subscription.
   */
  private final PublishRelay<O> outcomeRelay;
  private final Observable<RQ> requests;
  private final Observable<S> viewState;
  private final MviFeature<I, S, D, O, RQ> transformer;

  /**
   * Applies one Transition. TransitionIdle, and any subtype not matched here, change nothing. For
   * TransitionStateRequests the state is stored before the requests go out, so a subscriber that
   * reacts to a request synchronously already reads the new state.
   */
  private final void handleResult(Transition<? extends S, ? extends RQ, ? extends O> result) {
    if (result instanceof Transition.TransitionIdle) {
      return;
    }
    if (result instanceof Transition.TransitionOutcome) {
      outcomeRelay.accept((O) ((Transition.TransitionOutcome) result).getOutcome());
      return;
    }
    if (result instanceof Transition.TransitionState) {
      stateRelay.accept((S) ((Transition.TransitionState) result).getState());
      return;
    }
    if (result instanceof Transition.TransitionRequests) {
      handleRequests(((Transition.TransitionRequests) result).getRequests());
      return;
    }
    if (result instanceof Transition.TransitionStateRequests) {
      Transition.TransitionStateRequests stateRequests = (Transition.TransitionStateRequests) result;
      stateRelay.accept((S) stateRequests.getState());
      handleRequests(stateRequests.getRequests());
    }
  }

  /**
   * Emits each request in the set's iteration order; an empty set emits nothing.
   */
  private final void handleRequests(Set<? extends RQ> requests) {
    Iterable<? extends RQ> items = requests;
    PublishRelay<RQ> relay = requestRelay;
    for (RQ rq : items) {
      relay.accept(rq);
    }
  }

  /**
   * Wraps each use case outcome as an outcome Transition, so that outcomes can share the merged
   * stream with intent and data results.
   */
  static final class OutcomeMapper implements Function<Object, Object> {

    public static final TransformerViewModel.OutcomeMapper INSTANCE =
        new TransformerViewModel.OutcomeMapper();

    public final Transition wrapOutcome(Object outcome) {
      return Transition.factory.outcome(outcome);
    }

    @Override
    public Object apply(Object outcome) {
      return wrapOutcome(outcome);
    }
  }

  /**
   * Logs each data item under viewModelName before it is reduced; the item passes on unchanged.
   */
  static final class DataLogConsumer implements Consumer<Object> {

    final TransformerLogger logger;
    final String viewModelName;

    @Override
    public final void accept(Object value) {
      logger.logData(viewModelName, value);
    }

    DataLogConsumer(TransformerLogger logger, String viewModelName) {
      this.logger = logger;
      this.viewModelName = viewModelName;
    }
  }

  /**
   * Logs each outcome before it is wrapped as a Transition; the item passes on unchanged.
   */
  static final class OutcomeLogConsumer implements Consumer<Object> {

    final TransformerLogger logger;
    final String viewModelName;

    @Override
    public final void accept(Object value) {
      logger.logOutcome(viewModelName, value);
    }

    OutcomeLogConsumer(TransformerLogger logger, String viewModelName) {
      this.logger = logger;
      this.viewModelName = viewModelName;
    }
  }

  /**
   * Calls onOutcome on the listener it was built with, which is stored as the FunctionReference
   * receiver, and returns Unit so the result passes FunctionConsumer's non-null check.
   */
  static final class OnOutcomeReference
      extends FunctionReference
      implements Function1 {

    public final void callOnOutcome(Object outcome) {
      MviContract.OutcomeListener listener = (MviContract.OutcomeListener) receiver;
      listener.onOutcome(outcome);
    }

    @Override
    public Object invoke(Object value) {
      callOnOutcome(value);
      return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
      return "onOutcome";
    }

    @Override
    public final KDeclarationContainer getOwner() {
      return Reflection.getOrCreateKotlinClass(MviContract.OutcomeListener.class);
    }

    @Override
    public final String getSignature() {
      return "onOutcome(Ljava/lang/Object;)V";
    }

    OnOutcomeReference(MviContract.OutcomeListener receiverClass) {
      super(1, receiverClass);
    }
  }

  /**
   * Logs each raw intent before it is mapped to a Transition.
   */
  static final class IntentLogConsumer implements Consumer<Object> {

    final TransformerLogger logger;
    final String viewModelName;

    @Override
    public final void accept(Object value) {
      logger.logIntent(viewModelName, value);
    }

    IntentLogConsumer(TransformerLogger logger, String viewModelName) {
      this.logger = logger;
      this.viewModelName = viewModelName;
    }
  }

  /**
   * Wires the pipeline in a fixed order: create the relays, subscribe to the merged intent, data
   * and outcome stream, subscribe outcomeCallback to outcomeRelay, let the use case subscribe to
   * requests, and only then emit init's request. Because requestRelay does not replay, emitting
   * the initial request any earlier would lose it, together with any result it triggers
   * synchronously.
   */
  private TransformerViewModel(MviContract.MviWorker<RQ, D, O> useCase, MviFeature<I, S, D, O, RQ> transformer,
      Init<? extends S, ? extends RQ> init, IntentRelay<I> intents, MviContract.OutcomeListener<O> outcomeCallback,
      TransformerLogger logger, String viewModelName) {
    this.intentDelegate = intents;
    this.transformerDelegate = transformer;
    this.outcomeCallback = outcomeCallback;
    this.useCase = useCase;
    this.disposables = new CompositeDisposable();

    BehaviorRelay<S> createdStateRelay = BehaviorRelay.createDefault(init.getState());

    Intrinsics.checkExpressionValueIsNotNull(createdStateRelay, "BehaviorRelay.createDefault(init.state)");
    this.stateRelay = createdStateRelay;
    PublishRelay<RQ> createdRequestRelay = PublishRelay.create();

    Intrinsics.checkExpressionValueIsNotNull(createdRequestRelay, "PublishRelay.create()");
    this.requestRelay = createdRequestRelay;
    PublishRelay<O> createdOutcomeRelay = PublishRelay.create();

    Intrinsics.checkExpressionValueIsNotNull(createdOutcomeRelay, "PublishRelay.create()");
    this.outcomeRelay = createdOutcomeRelay;
    this.transformer = transformer;
    this.requests = (Observable) this.requestRelay;
    this.viewState = (Observable) this.stateRelay;
    // Each intent is logged, then paired with the state current when it arrives and passed to
    // onIntent. The resulting Transition is applied by handleResult before the next merged item is
    // mapped.
    Observable intentResults = intents
        .getIntents().doOnNext(new TransformerViewModel.IntentLogConsumer(logger, viewModelName))
        .map(new Function() {
      public final Transition mapIntent(Object intent) {
        TransformerViewModel<I, S, D, O, RQ> viewModel = TransformerViewModel.this;
        Object state = TransformerViewModel.this.stateRelay.getValue();
        // Guards against a missing state; throwNpe raises a NullPointerException.
        if (state == null) {
          Intrinsics.throwNpe();
        }

        return viewModel.onIntent((S) state, (I) intent);
      }

      @Override
      public Object apply(Object intent) {
        return mapIntent(intent);
      }
    });
    // Data items always produce a state Transition: onData returns the new state and factory.state
    // wraps it, so data never emits requests or outcomes.
    Observable dataResults = useCase
        .getData().doOnNext(new TransformerViewModel.DataLogConsumer(logger, viewModelName))
        .map(new Function() {
      public final Transition mapData(Object data) {
        Transition.TransitionFactory factory = Transition.factory;
        TransformerViewModel<I, S, D, O, RQ> viewModel = TransformerViewModel.this;
        Object state = TransformerViewModel.this.stateRelay.getValue();
        if (state == null) {
          Intrinsics.throwNpe();
        }

        return factory.state(viewModel.onData((S) state, (D) data));
      }

      @Override
      public Object apply(Object data) {
        return mapData(data);
      }
    });
    Observable outcomeResults = useCase
        .getOutcomes().doOnNext(new TransformerViewModel.OutcomeLogConsumer(logger, viewModelName))
        .map(TransformerViewModel.OutcomeMapper.INSTANCE);
    // merge interleaves the three sources as they emit and hands one item at a time to the single
    // subscriber below.
    Observable merged = Observable.merge((ObservableSource) intentResults, (ObservableSource) dataResults,
        (ObservableSource) outcomeResults);
    Disposable resultDisposable;
    Function1 handleResultReference;

    // Function reference to handleResult, as handed to subscribe.
    final class HandleResult extends FunctionReference implements Function1 {
      /**
       * Rejects a null Transition before handing it to handleResult.
       */
      public final void handleResultValue(Transition<? extends S, ? extends RQ, ? extends O> transition) {
        Intrinsics.checkParameterIsNotNull(transition, "p1");
        handleResult(transition);
      }

      @Override
      public Object invoke(Object value) {
        handleResultValue((Transition) value);
        return Unit.INSTANCE;
      }

      @Override
      public final String getName() {
        return "handleNext";
      }

      @Override
      public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(TransformerViewModel.class);
      }

      @Override
      public final String getSignature() {
        return "handleNext(Lcom/prilelin/mvi/requestresponse/Next2;)V";
      }

      HandleResult(TransformerViewModel ownerClass) {
        super(1, ownerClass);
      }
    }

    // The subscription built here is the only caller of handleResult.
    handleResultReference = new HandleResult(this);
    Consumer resultConsumer = new FunctionConsumer(handleResultReference);

    Intrinsics.checkExpressionValueIsNotNull(resultDisposable = merged.subscribe(resultConsumer),
        "Observable.merge(intents\u2026 .subscribe(::handleNext)");

    ReactiveSchedulersKt.addTo(disposables, resultDisposable);

    // Outcomes pass through observableObserveOnMain before reaching outcomeCallback, on a
    // subscription separate from the result pipeline.
    Observable outcomes = ReactiveSchedulersKt.observableObserveOnMain((Observable) outcomeRelay);
    Function1 outcomeReference = new OnOutcomeReference(outcomeCallback);
    Disposable outcomeDisposable = outcomes.subscribe(new FunctionConsumer(outcomeReference));

    Intrinsics.checkExpressionValueIsNotNull(outcomeDisposable,
        "outcomeRelay\n      .obse\u2026tcomeCallback::onOutcome)");

    ReactiveSchedulersKt.addTo(disposables, outcomeDisposable);

    // The use case subscribes to this view model's requests() stream; its disposable is kept so
    // that dispose detaches it.
    ReactiveSchedulersKt.addTo(disposables, useCase.attachRequests(this));
    // Emit the initial request, if there is one.
    Option initialRequest = init.getRequest();
    PublishRelay<RQ> relay = requestRelay;
    // None emits nothing, Some emits its value once, and any other Option subtype throws
    // NoWhenBranchMatchedException.
    if (!(initialRequest instanceof None)) {
      if (!(initialRequest instanceof Some)) {
        throw new NoWhenBranchMatchedException();
      }

      relay.accept((RQ) ((Some) initialRequest).getT());
    }
  }

  /**
   * Only bit value 16 of mask is read: when it is set, logger is ignored and
   * ConsoleOutcomeLogger.instance is used. For example, mask 17 gives 17 & 16 = 16, so the console
   * logger is chosen, while mask 15 gives 0 and keeps logger. marker is not used.
   */
  public TransformerViewModel(MviContract.MviWorker useCase, MviFeature transformer, Init init,
      MviContract.OutcomeListener outcomeCallback, TransformerLogger logger, String viewModelName, int mask,
      DefaultConstructorMarker marker) {
    this(useCase, transformer, init, outcomeCallback,
        (mask & 16) != 0 ? ConsoleOutcomeLogger.instance : logger, viewModelName);
  }

  public TransformerViewModel(MviContract.MviWorker<RQ, D, O> useCase, MviFeature<I, S, D, O, RQ> transformer,
      Init<? extends S, ? extends RQ> init, MviContract.OutcomeListener<O> outcomeCallback, TransformerLogger logger,
      String viewModelName) {
    // Creates its own IntentRelay, so intents enter only through attachIntents.
    this(useCase, transformer, init, new IntentRelay<I>(), outcomeCallback, logger, viewModelName);
  }

  @Override
  public boolean isDisposed() {
    // Reports only the state of the CompositeDisposable; the use case's own disposed state is not
    // consulted.
    return this.disposables.isDisposed();
  }

  @Override
  public Observable<RQ> requests() {
    // Hot stream of requests: a subscriber sees only requests emitted after it subscribes.
    return this.requests;
  }

  @Override
  public S onData(S state, D data) {
    return transformerDelegate.onData(state, data);
  }

  @Override
  public Observable<S> getViewState() {
    return this.viewState;
  }

  @Override
  public Disposable attachRequests(MviContract.RequestSource<RQ> requestSource) {
    Intrinsics.checkParameterIsNotNull(requestSource, "requestSource");
    // Lets another request source drive the same use case; the returned Disposable is not added to
    // disposables, so the caller owns it.
    return this.useCase.attachRequests(requestSource);
  }

  @Override
  public Disposable attachIntents(MviContract.IntentSource<I> intentSource) {
    Intrinsics.checkParameterIsNotNull(intentSource, "intentSource");
    return intentDelegate.attachIntents(intentSource);
  }

  @Override
  public Transition<S, RQ, O> onIntent(S state, I intent) {
    // The pipeline calls this with the state current at the moment each intent arrives.
    return transformer.onIntent(state, intent);
  }

  @Override
  public void onOutcome(O outcome) {
    // Calls outcomeCallback directly on the calling thread, unlike use case outcomes, which pass
    // through outcomeRelay.
    outcomeCallback.onOutcome(outcome);
  }

  @Override
  public void dispose() {
    // Disposes the use case, then every subscription held in disposables, including the use case's
    // request subscription.
    this.useCase.dispose();
    this.disposables.dispose();
  }
}
