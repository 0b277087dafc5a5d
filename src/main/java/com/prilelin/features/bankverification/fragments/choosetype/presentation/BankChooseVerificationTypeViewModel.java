/*
 * Turns choose-type screen intents into flow navigation. Attaching intents, exposing state and
 * disposal are all delegated to a BehaviorStateViewModel. The constructor adds two subscriptions
 * on that delegate's intent stream, one per button, and each calls the matching
 * BankChooseTypeManager method. Both are registered in the delegate's disposables. The reducer
 * returns the previous state unchanged, so navigation happens only as a side effect of those
 * subscriptions.
 */
package com.prilelin.features.bankverification.fragments.choosetype.presentation;

import com.prilelin.common.util.ReactiveSchedulersKt;
import com.prilelin.features.bankverification.fragments.choosetype.domain.BankChooseTypeManager;
import com.prilelin.mvi.BehaviorStateViewModel;
import com.prilelin.mvi.MviContract;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class BankChooseVerificationTypeViewModel
        implements MviContract.MviViewModel<BankChooseVerificationTypeMVI.ViewIntent, BankChooseVerificationTypeMVI.ViewState> {
  private final BankChooseTypeManager manager;

  /**
   * Owns the intent stream, the state stream and the disposables that the constructor's
   * subscriptions are added to.
   */
  private final BehaviorStateViewModel<BankChooseVerificationTypeMVI.ViewIntent, BankChooseVerificationTypeMVI.ViewState> simpleViewModel;

  @Override
  public Disposable attachIntents(
          MviContract.IntentSource<BankChooseVerificationTypeMVI.ViewIntent> intentSource) {
    Intrinsics.checkParameterIsNotNull(intentSource, "intentSource");
    return simpleViewModel.attachIntents(intentSource);
  }

  @Override
  public Observable<BankChooseVerificationTypeMVI.ViewState> getViewState() {
    return simpleViewModel.getViewState();
  }

  @Override
  public boolean isDisposed() {
    return simpleViewModel.isDisposed();
  }

  @Override
  public void dispose() {
    // The intent subscriptions live in the delegate's disposables, so their lifetime is tied to
    // this delegate.
    simpleViewModel.dispose();
  }

  private BankChooseVerificationTypeViewModel(BankChooseTypeManager manager,
      BehaviorStateViewModel<BankChooseVerificationTypeMVI.ViewIntent, BankChooseVerificationTypeMVI.ViewState> simpleViewModel) {
    this.manager = manager;
    this.simpleViewModel = simpleViewModel;
    CompositeDisposable disposables;
    Disposable subscription;

    disposables = this.simpleViewModel.getDisposables();
    subscription = this.simpleViewModel.getIntents()
        .filter(it -> {
          Intrinsics.checkParameterIsNotNull(it, "it");
          return it instanceof BankChooseVerificationTypeMVI.ViewIntent.MicrodepositsClicked;
        })

        .subscribe((Consumer) new Consumer<BankChooseVerificationTypeMVI.ViewIntent>() {
          @Override
          public final void accept(BankChooseVerificationTypeMVI.ViewIntent intent) {
            // No observeOn is applied, so this runs on whatever thread the intent stream emits on.
            BankChooseVerificationTypeViewModel.this.manager.forwardMicrodeposits();
          }
        });

    Intrinsics.checkExpressionValueIsNotNull(subscription, "simpleViewModel.intents\n….forwardMicrodeposits() }");
    // Adding the subscription to the delegate's CompositeDisposable keeps it from outliving the
    // delegate unmanaged.
    ReactiveSchedulersKt.addTo(disposables, subscription);

    disposables = this.simpleViewModel.getDisposables();
    // This is a second, independent subscription to the same intent stream, so a click is checked
    // by both filters.
    subscription = this.simpleViewModel.getIntents().filter(it -> {
          Intrinsics.checkParameterIsNotNull(it, "it");
          return it instanceof BankChooseVerificationTypeMVI.ViewIntent.PlaidClicked;
        })

        .subscribe((Consumer) new Consumer<BankChooseVerificationTypeMVI.ViewIntent>() {
          @Override
          public final void accept(BankChooseVerificationTypeMVI.ViewIntent intent) {
            // The manager handles the move to the Plaid step; the state is left as it is.
            BankChooseVerificationTypeViewModel.this.manager.forwardPlaid();
          }
        });

    Intrinsics.checkExpressionValueIsNotNull(subscription, "simpleViewModel.intents\n\u2026 manager.forwardPlaid() }");
    ReactiveSchedulersKt.addTo(disposables, subscription);
  }

  // Default-arguments constructor: bit 2 of the mask selects the io scheduler.
  public BankChooseVerificationTypeViewModel(BankChooseTypeManager manager, Scheduler scheduler,
      int mask, DefaultConstructorMarker marker) {
    this(manager, (mask & 2) != 0 ? Schedulers.io() : scheduler);
  }

  public BankChooseVerificationTypeViewModel(BankChooseTypeManager manager, Scheduler scheduler) {
    // The state holder starts from an empty ViewState and uses the given scheduler; the module
    // passes Schedulers.io() here.
    this(manager,
        new BehaviorStateViewModel<BankChooseVerificationTypeMVI.ViewIntent, BankChooseVerificationTypeMVI.ViewState>(
            stateReducer, new BankChooseVerificationTypeMVI.ViewState(), scheduler));
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  public static final Companion Companion = new Companion(null);
  /**
   * The intent is ignored and prevState comes back as it is, so the state stays the initial empty
   * ViewState; for example, a PlaidClicked on state S yields S.
   */
  private static final Function2<BankChooseVerificationTypeMVI.ViewState, BankChooseVerificationTypeMVI.ViewIntent, BankChooseVerificationTypeMVI.ViewState> stateReducer =

          (prevState, intent) -> {
            Intrinsics.checkParameterIsNotNull(prevState, "prevState");
            Intrinsics.checkParameterIsNotNull(intent, "<anonymous parameter 1>");
            return prevState;
          };
}
