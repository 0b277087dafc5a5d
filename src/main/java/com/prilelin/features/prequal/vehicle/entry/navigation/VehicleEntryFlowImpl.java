/*
 * Drives vehicle entry navigation through a shared navigation event manager and reports outcomes
 * through a relay. Start sends a VehicleEntry event with the requested navigation type and returns
 * the relay. Later setResult calls push results to whoever has subscribed. The relay delivers only
 * to current subscribers, so a result set before anyone subscribes is lost. Callers must therefore
 * subscribe to what start returns before setResult runs. SnapVehicle always pushes the snap
 * screen.
 */
package com.prilelin.features.prequal.vehicle.entry.navigation;

import com.prilelin.features.prequal.navigation.PrequalNavigationEvent;
import com.prilelin.features.prequal.navigation.PrequalNavigationEventManager;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleEntryFlowImpl implements VehicleEntryFlow {
    private final PrequalNavigationEventManager prequalNavigationEventManager;
    /**
     * The relay never completes or errors, so every start call on this instance returns this same
     * stream.
     */
    private final PublishRelay<VehicleEntryResult> resultRelay;

    @Inject
    public VehicleEntryFlowImpl(PrequalNavigationEventManager prequalNavigationEventManager) {
        Intrinsics.checkParameterIsNotNull(prequalNavigationEventManager, "prequalNavigationEventManager");
        this.prequalNavigationEventManager = prequalNavigationEventManager;
        PublishRelay<VehicleEntryResult> relay = PublishRelay.create();
        Intrinsics.checkExpressionValueIsNotNull(relay, "PublishRelay.create<T>()");
        this.resultRelay = relay;
    }

    @Override
    public Observable<VehicleEntryResult> start(PrequalNavigationEvent.NavigationType navigationType) {
        Intrinsics.checkParameterIsNotNull(navigationType, "navigationType");
        navigateToVehicleEntry(navigationType);
        // Navigation is sent before the caller can subscribe, so a result published during
        // navigate itself would reach no subscriber.
        return this.resultRelay;
    }

    @Override
    public void snapVehicle() {
        // Uses Push no matter which navigation type opened vehicle entry.
        this.prequalNavigationEventManager.navigate(new PrequalNavigationEvent.SnapVehicle(PrequalNavigationEvent.NavigationType.Push));
    }

    @Override
    public void setResult(VehicleEntryResult vehicleEntryResult) {
        Intrinsics.checkParameterIsNotNull(vehicleEntryResult, "result");
        // Delivers only to subscribers present right now, and nothing is kept for later ones.
        this.resultRelay.accept(vehicleEntryResult);
    }

    private final void navigateToVehicleEntry(PrequalNavigationEvent.NavigationType navigationType) {
        this.prequalNavigationEventManager.navigate(new PrequalNavigationEvent.VehicleEntry(navigationType));
    }
}
