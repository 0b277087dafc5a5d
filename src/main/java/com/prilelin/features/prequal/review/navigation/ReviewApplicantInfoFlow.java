/*
 * Contract for opening the applicant review screen for a given navigation type and receiving its
 * outcome as a stream.
 */
package com.prilelin.features.prequal.review.navigation;

import com.prilelin.features.prequal.navigation.PrequalNavigationEvent;

import io.reactivex.Observable;

public interface ReviewApplicantInfoFlow {

    Observable<ReviewInfoResult> start(PrequalNavigationEvent.NavigationType navigationType);

    void setResult(ReviewInfoResult result);

}
