/*
 * Drives the bank verification flow screen's state from the flow manager's current step, in MVI
 * style. The constructor forwards each manager step into a publish relay, starts a driver that
 * passes back-button intents to the manager, and folds steps into a view state held in a behavior
 * relay. Views push intents through attachIntents and read getViewState. dispose() ends the
 * internal subscriptions but not the ones attachIntents returns.
 */
package com.prilelin.features.bankverification.presentation;

import com.prilelin.common.util.ReactiveSchedulersKt;
import com.prilelin.features.bankverification.domain.BankVerificationFlowManager;
import com.prilelin.features.bankverification.presentation.BankVerificationFlowMVI.ViewIntent;
import com.prilelin.features.bankverification.presentation.BankVerificationFlowMVI.ViewState;
import com.prilelin.mvi.DefaultDataHolder;
import com.prilelin.mvi.MviContract.IntentSource;
import com.prilelin.mvi.MviContract.MviViewModel;
import com.jakewharton.rxrelay2.BehaviorRelay;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BankVerificationFlowViewModel implements MviViewModel<ViewIntent, ViewState> {

  public static final Companion Companion = new Companion(null);
  /**
   * Shared by every instance; each step produces a copy of the state with that step.
   */
  private static final Function2<ViewState, BankVerificationFlowManager.FlowStep, ViewState> stateReducer = StateReducer.INSTANCE;
  private final Observable<BankVerificationFlowManager.FlowStep> flowStepManagerRelay;
  /**
   * Sits between the manager and the reducer; as a PublishRelay it delivers a step only to
   * subscribers present when the step is emitted.
   */
  private final PublishRelay<BankVerificationFlowManager.FlowStep> flowStepRelay;
  /**
   * Keeps the latest state, so a view that subscribes late gets the current screen at once.
   */
  private final BehaviorRelay<ViewState> viewStateRelay;
  private final PublishRelay<DefaultDataHolder> userIntentsRelay;
  /**
   * Holds the manager forwarding, back-button driver and state scan subscriptions; intent
   * subscriptions made by attachIntents are not added.
   */
  private final CompositeDisposable internalSubscriptions;
  private final Observable<ViewState> viewState;

  public BankVerificationFlowViewModel(BankVerificationFlowManager flowManager) {
    Intrinsics.checkParameterIsNotNull(flowManager, "flowManager");
    this.flowStepManagerRelay = flowManager.getCurrentStep();
    PublishRelay<BankVerificationFlowManager.FlowStep> flowStepPublishRelay = PublishRelay.create();
    Intrinsics.checkExpressionValueIsNotNull(flowStepPublishRelay, "PublishRelay.create()");
    this.flowStepRelay = flowStepPublishRelay;
    BehaviorRelay<ViewState> viewStateBehaviorRelay = BehaviorRelay.create();
    Intrinsics.checkExpressionValueIsNotNull(viewStateBehaviorRelay, "BehaviorRelay.create()");
    this.viewStateRelay = viewStateBehaviorRelay;
    PublishRelay<DefaultDataHolder> intentsRelay = PublishRelay.create();
    Intrinsics.checkExpressionValueIsNotNull(intentsRelay, "PublishRelay.create()");
    this.userIntentsRelay = intentsRelay;
    this.internalSubscriptions = new CompositeDisposable();
    Observable viewStateObservable = viewStateRelay;
    this.viewState = viewStateObservable;
    // This runs before setUpViewState subscribes the scan, so a step the manager emits
    // synchronously on subscription reaches flowStepRelay while it has no subscriber and is not
    // reduced.
    ReactiveSchedulersKt.addTo(internalSubscriptions, flowStepManagerRelay.subscribe((Consumer) flowStepRelay));
    setUpFireAndForgetDrivers(flowManager);
    setUpViewState();
  }

  public boolean isDisposed() {
    return internalSubscriptions.isDisposed();
  }

  public Observable getViewState() {
    return viewState;
  }

  private final void setUpFireAndForgetDrivers(BankVerificationFlowManager flowManager) {
    // Only BackButtonPressed intents are selected; other intent types reaching userIntentsRelay
    // have no subscriber in this class.
    Observable backButtonClickedIntents = userIntentsRelay.ofType((Class) BankVerificationFlowMVI.ViewIntent.BackButtonPressed.class);

    // Subscribed with no handlers because the driver's effect is calling the manager; an error
    // from it goes to RxJava's global error handler.
    Disposable backButtonSubscription = BankVerificationFlowMVI.Drivers.INSTANCE.backButtonDriver(backButtonClickedIntents, flowManager).subscribe();
    Intrinsics.checkExpressionValueIsNotNull(backButtonSubscription, "BankVerificationFlowMVI.\u2026nager)\n      .subscribe()");
    ReactiveSchedulersKt.addTo(internalSubscriptions, backButtonSubscription);

  }

  private final void setUpViewState() {
    // scan emits this seed first, so viewStateRelay holds a ChooseType state before any step
    // arrives; steps A then B give seed, seed.copy(A), then that result copied with B.
    ViewState initialState = new ViewState(BankVerificationFlowManager.FlowStep.ChooseType);

    Function2 function = stateReducer;

    // The Kotlin reducer is wrapped so it can be passed to scan as an RxJava BiFunction.
    Disposable viewStateSubscription = flowStepRelay.scan(initialState, (BiFunction) (function != null ? new ReducerFunction(function) : function)).subscribe((Consumer) viewStateRelay);
    Intrinsics.checkExpressionValueIsNotNull(viewStateSubscription, "flowStepRelay.scan(initi\u2026subscribe(viewStateRelay)");
    ReactiveSchedulersKt.addTo(internalSubscriptions, viewStateSubscription);

  }

  /**
   * The caller owns the returned Disposable and must dispose it on detach, because dispose() here
   * does not end it. Several attached sources merge their intents into the same relay.
   */
  public Disposable attachIntents(final IntentSource<ViewIntent> intentSource) {
    Intrinsics.checkParameterIsNotNull(intentSource, "intentSource");

    Disposable intentsSubscription = intentSource.getIntents().subscribe((Consumer) userIntentsRelay);
    Intrinsics.checkExpressionValueIsNotNull(intentsSubscription, "intentSource.intents.subscribe(userIntentsRelay)");
    return intentsSubscription;
  }

  /**
   * After this the state stops updating and back-button intents stop reaching the manager, though
   * attached sources still feed userIntentsRelay.
   */
  public void dispose() {
    internalSubscriptions.dispose();
  }

  public static final class Companion {
    /**
     * Returns the same reducer instance the view models use.
     */
    public final Function2 getStateReducer() {
      return BankVerificationFlowViewModel.stateReducer;
    }

    private Companion() {
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }
}
