/*
 * Implements VehicleDetailsViewModel by passing vehicle updates straight to the injected
 * VehicleRepo.
 */
package com.prilelin.features.vehicle;

import com.prilelin.api.models.Vehicle;
import com.prilelin.common.viewmodel.DisposableViewModel;
import com.prilelin.repos.vehicle2.VehicleRepo;

import javax.inject.Inject;

import rx.Observable;

public final class VehicleDetailsActivityViewModel extends DisposableViewModel implements VehicleDetailsViewModel {
    private final VehicleRepo vehicleRepo;

    @Inject
    public VehicleDetailsActivityViewModel(VehicleRepo vehicleRepo) {
        super();
        this.vehicleRepo = vehicleRepo;
    }

    /**
     * Returns the repo's observable unchanged; nothing runs here until it is subscribed.
     */
    @Override
    public Observable<Vehicle> updateVehicle(Vehicle vehicle) {
        return this.vehicleRepo.update(vehicle, false);
    }
}
