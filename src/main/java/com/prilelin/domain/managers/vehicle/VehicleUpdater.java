/*
 * Declares fetching a vehicle by id and sending an updated Vehicle with a boolean flag, both as
 * RxJava 1 Observables. VehicleUpdaterDefaults gives update a default-argument entry point that
 * sets the flag before delegating.
 */
package com.prilelin.domain.managers.vehicle;

import com.prilelin.api.models.Vehicle;

import rx.Observable;

public interface VehicleUpdater {
    Observable<Vehicle> getVehicleById(int id);

    Observable<Vehicle> update(Vehicle vehicle, boolean flag);

    final class VehicleUpdaterDefaults {
        // Bit 2 of the mask means the flag was omitted and defaults to false.
        public static Observable update(VehicleUpdater vehicleUpdater, Vehicle vehicle, boolean flag, int mask, Object marker) {
            // A non-null marker means an unsupported super call, so this throws before any
            // delegation.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: update");
            }
            // Only bit 2 is checked and vehicle is never changed. Example: mask 2 with flag true
            // sends false; mask 0 keeps true.
            if ((mask & 2) != 0) {
                flag = false;
            }
            return vehicleUpdater.update(vehicle, flag);
        }
    }
}
