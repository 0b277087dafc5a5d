/*
 * Contract for launching the vehicle details step and reporting its outcome back to whoever
 * started it.
 */
package com.prilelin.features.prequal.vehicle.info.navigation;

import com.prilelin.features.prequal.navigation.PrequalNavigationEvent;

import io.reactivex.Observable;

public interface VehicleDetailsFlow {

    Observable<VehicleDetailsFlowResult> start(PrequalNavigationEvent.NavigationType navigationType);

    void setResult(VehicleDetailsFlowResult result);

}
