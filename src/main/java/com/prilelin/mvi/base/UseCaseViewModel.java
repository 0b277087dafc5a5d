/*
 * Runs an MVI loop around a request/response view model: intents from an IntentRelay and responses
 * from useCase are wrapped as Union2 first and second values, merged, and handed to nextMapper
 * with the current state. Each ViewState that nextMapper returns is logged and then applied by
 * handleNext, which may replace the state in stateRelay and emit requests on requestRelay. useCase
 * subscribes to requestRelay, so requests lead back to responses that re-enter the same loop. The
 * class also exposes its own intent stream as an IntentSource.
 */
package com.prilelin.mvi.base;

import com.prilelin.common.util.ReactiveSchedulersKt;
import com.prilelin.mvi.IntentRelay;
import com.prilelin.mvi.MviContract;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import io.andyfox.unions.Union2;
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
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Feeds intents and use case responses into nextMapper, together with the current state, and
 * applies each ViewState it returns. Disposing it tears down every subscription that was added to
 * disposables.
 */
public final class UseCaseViewModel<I, S, RS, RQ>
    implements MviContract.IntentAttacher<I>, MviContract.IntentSource<I>, MviContract.MviViewModel<I, S>,
    Disposable {

  /**
   * intentDelegate and intentSource are the same IntentRelay: one receives attached sources, and
   * the other exposes their intents through getIntents.
   */
  private final IntentRelay<I> intentDelegate;
  /**
   * The use case's response stream, read once in the constructor; getResponses returns this same
   * Observable.
   */
  private final Observable<RS> responses;
  /**
   * Current state, created with init's state, so nextMapper always has a state to read and new
   * viewState subscribers receive the latest value at once.
   */
  private final BehaviorRelay<S> stateRelay;
  /**
   * The only outgoing path for requests; useCase subscribes to it in the constructor.
   */
  private final PublishRelay<RQ> requestRelay;
  /**
   * Supplied by the constructor; getDisposables exposes it, so subscriptions added to it are torn
   * down by dispose as well.
   */
  private final CompositeDisposable disposables;

  private final Observable<S> viewState;
  private final IntentRelay<I> intentSource;

  /**
   * ViewState subtypes not matched here are ignored.
   */
  private final void handleNext(ViewState<? extends S, ? extends RQ> next) {
    if (next instanceof ViewState.ViewStateIdle) {
      return;
    }
    if (next instanceof ViewState.ViewStateData) {
      stateRelay.accept((S) ((ViewState.ViewStateData) next).getState());
      return;
    }
    if (next instanceof ViewState.ViewStateRequests) {
      handleRequests(((ViewState.ViewStateRequests) next).getRequests());
      return;
    }
    // The state is stored before the requests go out, so anything that reacts synchronously to a
    // request reads the new state.
    if (next instanceof ViewState.ViewStateDataRequests) {
      ViewState.ViewStateDataRequests dataRequests = (ViewState.ViewStateDataRequests) next;
      stateRelay.accept((S) dataRequests.getState());
      handleRequests(dataRequests.getRequests());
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
   * Responses are wrapped with a different Union2 factory than intents, so both can share one stream
   * and still arrive at nextMapper as distinct values.
   */
  static final class ResponseUnionMapper implements Function<Object, Object> {

    public static final UseCaseViewModel.ResponseUnionMapper INSTANCE =
        new UseCaseViewModel.ResponseUnionMapper();

    public final Union2 wrapResponse(Object response) {
      return Union2.second(response);
    }

    @Override
    public Object apply(Object response) {
      return wrapResponse(response);
    }
  }

  /**
   * Logs each raw response before it is wrapped in Union2.
   */
  static final class ResponseLogConsumer implements Consumer<Object> {

    final MviLogger logger;
    final String viewModelName;

    @Override
    public final void accept(Object value) {
      logger.logResponse(viewModelName, value);
    }

    ResponseLogConsumer(MviLogger logger, String viewModelName) {
      this.logger = logger;
      this.viewModelName = viewModelName;
    }
  }

  /**
   * Logs each ViewState that nextMapper returns, before handleNext applies it.
   */
  static final class NextLogConsumer implements Consumer<Object> {

    final MviLogger logger;
    final String viewModelName;

    public final void logNext(ViewState value) {
      logger.logNext(viewModelName, value);
    }

    @Override
    public void accept(Object value) {
      logNext((ViewState) value);
    }

    NextLogConsumer(MviLogger logger, String viewModelName) {
      this.logger = logger;
      this.viewModelName = viewModelName;
    }
  }

  /**
   * Wraps each intent as Union2.first, the counterpart of ResponseUnionMapper's Union2.second.
   */
  static final class IntentUnionMapper implements Function<Object, Object> {

    public static final UseCaseViewModel.IntentUnionMapper INSTANCE =
        new UseCaseViewModel.IntentUnionMapper();

    public final Union2 wrapIntent(Object intent) {
      return Union2.first(intent);
    }

    @Override
    public Object apply(Object intent) {
      return wrapIntent(intent);
    }
  }

  /**
   * Logs each raw intent before it is wrapped in Union2.
   */
  static final class IntentLogConsumer implements Consumer<Object> {

    final MviLogger logger;
    final String viewModelName;

    @Override
    public final void accept(Object value) {
      logger.logIntent(viewModelName, value);
    }

    IntentLogConsumer(MviLogger logger, String viewModelName) {
      this.logger = logger;
      this.viewModelName = viewModelName;
    }
  }

  /**
   * The order of steps matters. The request relay is a PublishRelay, which does not replay, so the
   * use case and the ViewState pipeline must both be subscribed before the initial request is emitted.
   * Otherwise that request, and any response it triggers synchronously, would be lost.
   */
  private UseCaseViewModel(ViewModel<RS, RQ> useCase,
      Function2<? super S, ? super Union2<? extends I, ? extends RS>, ? extends ViewState<? extends S, ? extends RQ>> nextMapper,
      Init<? extends S, ? extends RQ> init, IntentRelay<I> intents, MviLogger logger,
      String viewModelName, CompositeDisposable disposables) {
    this.intentDelegate = intents;
    this.intentSource = intents;
    this.disposables = disposables;

    BehaviorRelay<S> createdStateRelay = BehaviorRelay.createDefault(init.getState());

    Intrinsics.checkExpressionValueIsNotNull(createdStateRelay, "BehaviorRelay.createDefault(init.state)");
    this.stateRelay = createdStateRelay;
    PublishRelay<RQ> createdRequestRelay = PublishRelay.create();
    Intrinsics.checkExpressionValueIsNotNull(createdRequestRelay, "PublishRelay.create()");
    this.requestRelay = createdRequestRelay;
    // getResponses is read once; the same Observable backs both the pipeline and the public
    // getter.
    Observable useCaseResponses = useCase.getResponses();
    this.responses = useCaseResponses;
    Observable responseInputs = responses
        .doOnNext(new UseCaseViewModel.ResponseLogConsumer(logger, viewModelName))
        .map(UseCaseViewModel.ResponseUnionMapper.INSTANCE);
    // The state is read when each event arrives, and merge delivers one event at a time. Each
    // mapper call therefore sees the state left by the previous ViewState.
    Observable nextObservable = Observable.merge((ObservableSource) intents.getIntents()
        .doOnNext(new UseCaseViewModel.IntentLogConsumer(logger, viewModelName))
        .map(UseCaseViewModel.IntentUnionMapper.INSTANCE), (ObservableSource) responseInputs).map(new Function() {
      // For example, with state s0 and an intent i, nextMapper receives s0 and Union2.first(i). If
      // it returns a ViewStateData holding s1, handleNext stores s1, and the next event is then
      // mapped against s1.
      public final ViewState mapIntentResponse(Union2 intentResponseUnion) {
        Intrinsics.checkParameterIsNotNull(intentResponseUnion, "intentResponseUnion");
        Function2 mapper = nextMapper;
        Object state = UseCaseViewModel.this.stateRelay.getValue();
        // Guards against a missing state; throwNpe raises a NullPointerException.
        if (state == null) {
          Intrinsics.throwNpe();
        }

        return (ViewState) mapper.invoke(state, intentResponseUnion);
      }

      @Override
      public Object apply(Object intentResponseUnion) {
        return mapIntentResponse((Union2) intentResponseUnion);
      }
    }).doOnNext(new UseCaseViewModel.NextLogConsumer(logger, viewModelName));
    Function1 nextReference;
    Disposable nextDisposable;
    // The disposable returned by subscribeToRequests joins disposables, so dispose detaches the
    // use case from requestRelay.
    ReactiveSchedulersKt.addTo(disposables, useCase.subscribeToRequests(this.requestRelay));

    // Function reference to handleNext, called on the receiver it was created with.
    final class HandleNext extends FunctionReference implements Function1 {
      /**
       * Rejects a null ViewState, then casts the FunctionReference receiver, which is the view
       * model passed to the constructor, and applies the ViewState on it.
       */
      public final void handleNextValue(ViewState<? extends S, ? extends RQ> viewState) {
        Intrinsics.checkParameterIsNotNull(viewState, "p1");

        ((UseCaseViewModel<I, S, RS, RQ>) receiver).handleNext(viewState);
      }

      @Override
      public Object invoke(Object value) {
        handleNextValue((ViewState) value);
        return Unit.INSTANCE;
      }

      @Override
      public final String getName() {
        return "handleNext";
      }

      @Override
      public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(UseCaseViewModel.class);
      }

      @Override
      public final String getSignature() {
        return "handleNext(Lcom/prilelin/mvi/requestresponse/Next;)V";
      }

      HandleNext(UseCaseViewModel ownerClass) {
        super(1, ownerClass);
      }
    }
    // The subscription built here is the only caller of handleNext.
    nextReference = new HandleNext(this);
    Consumer nextConsumer = new NextConsumer(nextReference);

    Intrinsics.checkExpressionValueIsNotNull(nextDisposable = nextObservable.subscribe(nextConsumer),
        "nextObservable\n        .subscribe(::handleNext)");

    ReactiveSchedulersKt.addTo(disposables, nextDisposable);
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

    // Exposes the state relay as a plain Observable: subscribers get the latest state when they
    // subscribe, then each later update.
    this.viewState = (Observable) this.stateRelay;
  }

  public UseCaseViewModel(ViewModel<RS, RQ> useCase,
      Function2<? super S, ? super Union2<? extends I, ? extends RS>, ? extends ViewState<? extends S, ? extends RQ>> nextMapper,
      Init<? extends S, ? extends RQ> init, MviLogger logger, String viewModelName) {
    // Creates a fresh IntentRelay and CompositeDisposable, so intents reach the pipeline only
    // through attachIntents.
    this(useCase, nextMapper, init, new IntentRelay<I>(), logger, viewModelName, new CompositeDisposable());
  }

  public final Observable<RS> getResponses() {
    return this.responses;
  }

  public final CompositeDisposable getDisposables() {
    return this.disposables;
  }

  @Override
  public Observable<S> getViewState() {
    return this.viewState;
  }

  @Override
  public Disposable attachIntents(MviContract.IntentSource<I> intentSource) {
    Intrinsics.checkParameterIsNotNull(intentSource, "intentSource");
    // The returned Disposable is not added to disposables, so the caller owns it.
    return this.intentDelegate.attachIntents(intentSource);
  }

  @Override
  public void dispose() {
    // Disposes only the subscriptions held in disposables, which include the one returned by
    // subscribeToRequests.
    this.disposables.dispose();
  }

  @Override
  public Observable<I> getIntents() {
    // Returns the intent stream of the same IntentRelay that feeds the pipeline.
    return this.intentSource.getIntents();
  }

  @Override
  public boolean isDisposed() {
    return this.disposables.isDisposed();
  }
}
