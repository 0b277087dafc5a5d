/*
 * Runs the SSN entry step through the navigation event manager and a shared result relay. start
 * posts an SsnInput navigation event carrying both arguments, then returns the relay. Whatever
 * later calls setResult pushes Success or Cancelled into that relay, and every current subscriber
 * receives it.
 */
package com.prilelin.features.prequal.user.ssn.navigation;

import com.prilelin.api.models.ApplicantType;
import com.prilelin.features.prequal.navigation.PrequalNavigationEvent;
import com.prilelin.features.prequal.navigation.PrequalNavigationEventManager;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class SsnInputFlowImpl implements SsnInputFlow {

  private final PrequalNavigationEventManager navigationEventManager;

  /**
   * A PublishRelay delivers only to current subscribers and never completes. A result set before
   * anyone subscribes is lost, and this one relay is returned by every start call.
   */
  private final PublishRelay<SsnInputFlowResult> resultRelay;

  @Inject
  public SsnInputFlowImpl(PrequalNavigationEventManager navigationEventManager) {
    Intrinsics.checkParameterIsNotNull(navigationEventManager, "navigationEventManager");
    this.navigationEventManager = navigationEventManager;
    PublishRelay<SsnInputFlowResult> relay = PublishRelay.create();
    Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create<T>()");
    resultRelay = relay;
  }

  @Override
  public Observable<SsnInputFlowResult> start(PrequalNavigationEvent.NavigationType navigationType,
      ApplicantType applicantType) {
    Intrinsics.checkParameterIsNotNull(navigationType, "navigationType");
    Intrinsics.checkParameterIsNotNull(applicantType, "applicantType");
    navigateToSsnScreen(navigationType, applicantType);
    return(Observable) resultRelay;
  }

  @Override
  public void setResult(SsnInputFlowResult result) {
    Intrinsics.checkParameterIsNotNull(result, "result");
    // Throws on a null result before emitting; the value reaches subscribers synchronously on the
    // caller's thread.
    resultRelay.accept(result);
  }

  private final void navigateToSsnScreen(
      PrequalNavigationEvent.NavigationType navigationType, ApplicantType applicantType) {
    navigationEventManager
        .navigate(new PrequalNavigationEvent.SsnInput(navigationType, applicantType));
  }

}
