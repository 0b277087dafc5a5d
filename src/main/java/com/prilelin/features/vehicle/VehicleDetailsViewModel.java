/*
 * Exposes one operation that takes the next vehicle and returns an Observable of Vehicle.
 */
package com.prilelin.features.vehicle;

import com.prilelin.api.models.Vehicle;

import rx.Observable;

public interface VehicleDetailsViewModel {
    Observable<Vehicle> updateVehicle(final Vehicle nextCar);
}
