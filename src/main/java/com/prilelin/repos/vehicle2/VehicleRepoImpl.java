/*
 * Network VehicleRepo that sends reads and updates to the injected VehicleApi.
 */
package com.prilelin.repos.vehicle2;

import com.prilelin.api.apis.VehicleApi;
import com.prilelin.api.models.Vehicle;
import com.prilelin.api.requests.vehicle.VehicleUpdateRequest;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

import rx.Observable;

public final class VehicleRepoImpl implements VehicleRepo {
    private final VehicleApi api;

    @Inject
    public VehicleRepoImpl(VehicleApi vehicleApi) {
        Intrinsics.checkParameterIsNotNull(vehicleApi, "vehicleApi");
        this.api = vehicleApi;
    }

    @Override
    public Observable<Vehicle> getVehicle(int vehicleId) {
        // Nothing is cached here; every call goes to the api.
        return this.api.getVehicle(vehicleId);
    }

    @Override
    public Observable<Vehicle> update(Vehicle vehicle, boolean sync) {
        Intrinsics.checkParameterIsNotNull(vehicle, "vehicle");
        // Wraps the whole vehicle and the sync flag in one VehicleUpdateRequest, addressed by the
        // vehicle's id. The Observable and its errors come straight from the api.
        return this.api.updateVehicle(vehicle.getId(), new VehicleUpdateRequest(vehicle, sync));
    }
}
