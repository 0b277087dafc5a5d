/*
 * Contract for running the primary-applicant screen: start opens it and returns a result stream,
 * and setResult pushes the outcome into that stream.
 */
package com.prilelin.features.prequal.user.info.primaryapp.navigation;

import com.prilelin.features.prequal.navigation.PrequalNavigationEvent;

import io.reactivex.Observable;

public interface PrimaryApplicantFlow {
    Observable<PrimaryApplicantFlowResult> start(PrequalNavigationEvent.NavigationType navigationType,
                                                 PrimaryApplicantFlowType flowType);

    void setResult(PrimaryApplicantFlowResult result);
}
