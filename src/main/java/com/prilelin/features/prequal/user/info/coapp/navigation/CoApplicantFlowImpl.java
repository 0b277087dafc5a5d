/*
 * Requests navigation to the co-applicant input screen and gives the caller a relay on which the
 * screen's outcome later arrives. start sends the navigation event first and then returns the
 * relay, while setResult pushes a result into that same relay.
 */
package com.prilelin.features.prequal.user.info.coapp.navigation;

import com.prilelin.features.prequal.navigation.PrequalNavigationEvent;
import com.prilelin.features.prequal.navigation.PrequalNavigationEventManager;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import javax.inject.Inject;

public final class CoApplicantFlowImpl implements CoApplicantFlow {
   /**
    * A PublishRelay delivers only to current subscribers and never terminates. A result accepted
    * before anyone subscribes is dropped, and every start call returns this same stream.
    */
   private final PublishRelay<CoApplicantResult> resultRelay;
   private final PrequalNavigationEventManager navigationEventManager;

   @Override
   public Observable<CoApplicantResult> start(PrequalNavigationEvent.NavigationType navigationType) {
      this.navigateToCoApplicantScreen(navigationType);
      return this.resultRelay;
   }

   @Override
   public void setResult(CoApplicantResult result) {
      this.resultRelay.accept(result);
   }

   private final void navigateToCoApplicantScreen(PrequalNavigationEvent.NavigationType type) {
      this.navigationEventManager.navigate(new PrequalNavigationEvent.CoApplicantInput(type));
   }

   @Inject
   public CoApplicantFlowImpl(PrequalNavigationEventManager navigationEventManager) {
      this.navigationEventManager = navigationEventManager;
      PublishRelay<CoApplicantResult> relay = PublishRelay.create();
      this.resultRelay = relay;
   }
}
