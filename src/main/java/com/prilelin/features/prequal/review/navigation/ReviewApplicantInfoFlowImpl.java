/*
 * Opens the review screen by posting a navigation event, then hands back a relay into which the
 * screen's outcome is pushed through setResult. The one relay lives as long as this object, so
 * every start call returns the same stream and every current subscriber sees every later result.
 */
package com.prilelin.features.prequal.review.navigation;

import com.prilelin.features.prequal.navigation.PrequalNavigationEvent;
import com.prilelin.features.prequal.navigation.PrequalNavigationEventManager;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import javax.inject.Inject;

public final class ReviewApplicantInfoFlowImpl implements ReviewApplicantInfoFlow {
    private final PrequalNavigationEventManager navigationEventManager;
    /**
     * A PublishRelay keeps no past values and never completes or errors, so a result accepted
     * while nobody is subscribed reaches no one.
     */
    private final PublishRelay<ReviewInfoResult> resultRelay;

    @Inject
    public ReviewApplicantInfoFlowImpl(
            PrequalNavigationEventManager navigationEventManager) {
        this.navigationEventManager = navigationEventManager;

        PublishRelay<ReviewInfoResult> relay = PublishRelay.create();
        this.resultRelay = relay;
    }

    @Override
    public Observable<ReviewInfoResult> start(PrequalNavigationEvent.NavigationType navigationType) {
        this.navigateToReviewScreen(navigationType);
        return this.resultRelay;
    }

    @Override
    public void setResult(ReviewInfoResult result) {
        this.resultRelay.accept(result);
    }

    private final void navigateToReviewScreen(PrequalNavigationEvent.NavigationType navigationType) {
        this.navigationEventManager.navigate(new PrequalNavigationEvent.Review(navigationType));
    }
}
