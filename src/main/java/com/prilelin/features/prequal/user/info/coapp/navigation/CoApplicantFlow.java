/*
 * Starts the co-applicant navigation step and streams its outcome, which is published through
 * setResult.
 */
package com.prilelin.features.prequal.user.info.coapp.navigation;

import com.prilelin.features.prequal.navigation.PrequalNavigationEvent;

import io.reactivex.Observable;

public interface CoApplicantFlow {
    Observable<CoApplicantResult> start(PrequalNavigationEvent.NavigationType navigationType);

    void setResult(CoApplicantResult coApplicantResult);
}
