/*
 * Forwards the view's actions to the navigator through a relay that belongs to the view model. The
 * link from relay to navigator is made once, in the constructor, and lasts until dispose. The link
 * from view to relay is made by bind and ended by unbind. A later bind on a new view therefore
 * keeps reaching the same navigator.
 */
package com.prilelin.features.account.verifications.onboarding.fragments;

import com.prilelin.common.util.RxSchedulersKt;
import com.prilelin.common.util.SubscriptionExtensionsKt;
import com.jakewharton.rxrelay.PublishRelay;

import javax.inject.Inject;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;
import rx.subscriptions.Subscriptions;

public final class OnboardingLicenseViewModel implements OnboardingLicenseMVI.ViewModel {
  private final OnboardingLicenseNavigator navigator;

  /**
   * Starting out unsubscribed makes unbind before any bind a no-op.
   */
  private Subscription viewSub = Subscriptions.unsubscribed();
  private CompositeSubscription epicSubs = new CompositeSubscription();

  private final PublishRelay<OnboardingLicenseMVI.View.Action> viewActionsRelay = PublishRelay.create();

  @Inject
  public OnboardingLicenseViewModel(OnboardingLicenseNavigator navigator) {
    this.navigator = navigator;
    // Errors on this chain go to LogErrorAction, so one failure is logged and ends the chain
    // instead of crashing.
    SubscriptionExtensionsKt.addSubscription(epicSubs, RxSchedulersKt.observeOnMain(RxSchedulersKt.subscribeOnIo(viewActionsRelay))
        .subscribe(action -> navigator.onAction(action), LogErrorAction.INSTANCE));
  }

  @Override
  public void bind(OnboardingLicenseMVI.View view) {
    // bind replaces viewSub without unsubscribing it first, so each bind must be paired with an
    // unbind.
    viewSub = RxSchedulersKt.subscribeOnIo(view.getActions())
        .subscribe(viewActionsRelay);
  }

  @Override
  public void unbind() {
    viewSub.unsubscribe();
  }

  @Override
  public void dispose() {
    // After this call the relay no longer reaches the navigator, so the view model is not reused.
    epicSubs.unsubscribe();
  }
}
