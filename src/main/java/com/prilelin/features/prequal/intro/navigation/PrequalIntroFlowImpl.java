/*
 * Runs the intro step of prequal navigation. start sends an Intro navigation event through the
 * event manager and returns the result relay. setResult pushes Success or Cancelled into that same
 * relay. The relay does not replay, so callers must subscribe to the value start returns before
 * setResult runs, or the result is lost. Results are shared per instance: every subscriber from
 * every start call sees each result.
 */
package com.prilelin.features.prequal.intro.navigation;

import com.prilelin.features.prequal.navigation.PrequalNavigationEvent;
import com.prilelin.features.prequal.navigation.PrequalNavigationEventManager;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class PrequalIntroFlowImpl implements PrequalIntroFlow {
    private final PublishRelay<PrequalIntroResult> resultRelay;
    private final PrequalNavigationEventManager prequalNavigationEventManager;

    /**
     * Navigation fires before the relay is returned, so a result set synchronously during navigate
     * would reach only subscribers from earlier start calls.
     */
    public Observable<PrequalIntroResult> start(PrequalNavigationEvent.NavigationType navigationType) {
        Intrinsics.checkParameterIsNotNull(navigationType, "navigationType");
        this.navigateToIntroScreen(navigationType);
        return (Observable)this.resultRelay;
    }

    public void setResult(PrequalIntroResult result) {
        Intrinsics.checkParameterIsNotNull(result, "result");
        this.resultRelay.accept(result);
    }

    private final void navigateToIntroScreen(PrequalNavigationEvent.NavigationType navigationType) {
        this.prequalNavigationEventManager.navigate(new PrequalNavigationEvent.Intro(navigationType));
    }

    @Inject
    public PrequalIntroFlowImpl(PrequalNavigationEventManager prequalNavigationEventManager) {
        Intrinsics.checkParameterIsNotNull(prequalNavigationEventManager, "prequalNavigationEventManager");
        this.prequalNavigationEventManager = prequalNavigationEventManager;
        PublishRelay<PrequalIntroResult> relay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create<T>()");
        this.resultRelay = relay;
    }
}
