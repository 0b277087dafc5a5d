/*
 * Starts the vehicle details step by posting a navigation event, then hands back a shared relay
 * through which the step's outcome later arrives; setResult pushes into that same relay.
 */
package com.prilelin.features.prequal.vehicle.info.navigation;

import com.prilelin.features.prequal.navigation.PrequalNavigationEvent;
import com.prilelin.features.prequal.navigation.PrequalNavigationEventManager;
import com.jakewharton.rxrelay2.PublishRelay;

import io.reactivex.Observable;

import javax.inject.Inject;

public final class VehicleDetailsFlowImpl implements VehicleDetailsFlow {

    @Override
    public Observable<VehicleDetailsFlowResult> start(PrequalNavigationEvent.NavigationType navigationType) {
        navigateToVehicleInfo(navigationType);
        // The relay never completes, so subscribers see every later result; a result pushed before
        // anyone subscribes is dropped, not replayed.
        return resultRelay;
    }

    @Override
    public void setResult(VehicleDetailsFlowResult result) {
        resultRelay.accept(result);
    }

    private final PrequalNavigationEventManager navigationEventManager;
    private final PublishRelay<VehicleDetailsFlowResult> resultRelay;

    @Inject
    public VehicleDetailsFlowImpl(PrequalNavigationEventManager navigationEventManager) {
        this.navigationEventManager = navigationEventManager;
        // One relay per instance links start callers with setResult callers.
        this.resultRelay = PublishRelay.create();
    }

    private void navigateToVehicleInfo(
            PrequalNavigationEvent.NavigationType navigationType) {
        navigationEventManager.navigate(new PrequalNavigationEvent.VehicleDetails(navigationType));
    }

}
