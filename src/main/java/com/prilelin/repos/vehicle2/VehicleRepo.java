/*
 * Contract for fetching a vehicle by id and for updating one, with a sync flag passed on to
 * implementations.
 */
package com.prilelin.repos.vehicle2;

import com.prilelin.api.models.Vehicle;

import rx.Observable;

public interface VehicleRepo {
    Observable<Vehicle> getVehicle(int vehicleId);

    Observable<Vehicle> update(Vehicle vehicle, boolean sync);

    public static final class VehicleRepoDefaults {
        // Applies the default value of "sync" when bit 2 of the mask is set
        public static Observable update$default(VehicleRepo repo, Vehicle vehicle, boolean sync, int mask, Object marker) {
            // A non-null marker signals a super call, which this helper rejects.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: update");
            }
            // Example: with mask 2, sync becomes false whatever the caller passed; with mask 0,
            // the caller's value is kept.
            return repo.update(vehicle, (mask & 2) != 0 ? false : sync);
        }
    }
}
