/*
 * This is the navigation contract for vehicle entry. Start opens the screen and returns a stream
 * of results, setResult feeds that stream, and snapVehicle requests the snap step.
 */
package com.prilelin.features.prequal.vehicle.entry.navigation;

import com.prilelin.features.prequal.navigation.PrequalNavigationEvent;

import io.reactivex.Observable;

public interface VehicleEntryFlow {

    Observable<VehicleEntryResult> start(PrequalNavigationEvent.NavigationType navigationType);

    void setResult(VehicleEntryResult vehicleEntryResult);

    void snapVehicle();
}
