/*
 * Opens the primary-applicant screen and passes its outcome back to the caller. start turns the
 * flow type into an add or edit navigation event, hands it to the navigation manager, and returns
 * the shared result relay; setResult pushes into that relay. A PublishRelay keeps no history, so a
 * subscriber sees only results sent after it subscribes.
 */
package com.prilelin.features.prequal.user.info.primaryapp.navigation;

import com.prilelin.features.prequal.navigation.PrequalNavigationEvent;
import com.prilelin.features.prequal.navigation.PrequalNavigationEventManager;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class PrimaryApplicantFlowImpl implements PrimaryApplicantFlow {
    private final PrequalNavigationEventManager navigationEventManager;
    /**
     * One relay serves the whole life of the instance: every start call returns the same stream,
     * so earlier subscribers also receive later results.
     */
    private final PublishRelay<PrimaryApplicantFlowResult> resultRelay;

    @Inject
    public PrimaryApplicantFlowImpl(final PrequalNavigationEventManager navigationEventManager) {
        Intrinsics.checkParameterIsNotNull(navigationEventManager, "navigationEventManager");
        this.navigationEventManager = navigationEventManager;

        PublishRelay<PrimaryApplicantFlowResult> publishRelay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(publishRelay, "PublishRelay.create<T>()");
        this.resultRelay = publishRelay;
    }

    @Override
    public Observable<PrimaryApplicantFlowResult> start(final PrequalNavigationEvent.NavigationType navigationType,
                                                        final PrimaryApplicantFlowType flowType) {
        Intrinsics.checkParameterIsNotNull(navigationType, "navigationType");
        Intrinsics.checkParameterIsNotNull(flowType, "flowType");
        this.navigateToPrimaryScreen(navigationType, flowType);
        // It is returned typed as Observable, so results reach subscribers only through setResult.
        return this.resultRelay;
    }

    @Override
    public void setResult(final PrimaryApplicantFlowResult result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        // accept never ends the stream, so it can carry several results, for example Cancelled and
        // then Success across two starts.
        this.resultRelay.accept(result);
    }

    private void navigateToPrimaryScreen(final PrequalNavigationEvent.NavigationType navigationType,
                                         final PrimaryApplicantFlowType flowType) {
        PrequalNavigationEvent event;
        // Add yields PrimaryApplicantInputAdd and Edit yields PrimaryApplicantInputEdit, each
        // carrying the given navigation type.
        switch(flowType) {
            case Add:{
                event = new PrequalNavigationEvent.PrimaryApplicantInputAdd(navigationType);
                break;
            }
            case Edit:{
                event = new PrequalNavigationEvent.PrimaryApplicantInputEdit(navigationType);
                break;
            }
            default:{
                // Unreachable with the two current enum values; a newly added flow type would
                // throw here.
                throw new NoWhenBranchMatchedException();
            }
        }
        this.navigationEventManager.navigate(event);
    }
}
