/*
 * Contract for the SSN entry step: start opens the screen and returns a stream of results that
 * setResult feeds.
 */
package com.prilelin.features.prequal.user.ssn.navigation;

import com.prilelin.api.models.ApplicantType;
import com.prilelin.features.prequal.navigation.PrequalNavigationEvent;

import io.reactivex.Observable;

public interface SsnInputFlow {

  Observable<SsnInputFlowResult> start(PrequalNavigationEvent.NavigationType navigationType,
      ApplicantType applicantType);

  void setResult(SsnInputFlowResult result);

}
