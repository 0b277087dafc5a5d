/*
 * Implements VehicleManager as a thin pass-through to the injected VehicleApi: each method makes
 * one API call and returns its Observable or Completable unmodified. Both lookups use one
 * overloaded getVehicle, chosen by argument count, while verifyOwnership maps to
 * verifyVehicleOwnership.
 */
package com.prilelin.domain.managers.vehicle;

import com.prilelin.api.apis.VehicleApi;
import com.prilelin.api.models.Vehicle;
import com.prilelin.api.requests.vehicle.ReportLookupFailureRequest;
import com.prilelin.api.responses.EmptyResponse;
import com.prilelin.api.responses.VerifyOwnershipResponse;

import javax.inject.Inject;

import rx.Completable;
import rx.Observable;

public final class VehicleManagerImpl implements VehicleManager {

    private final VehicleApi vehicleApi;

    @Inject
    public VehicleManagerImpl(VehicleApi vehicleApi) {
        this.vehicleApi = vehicleApi;
    }

    @Override
    public Observable<Vehicle> getVehicleByVin(String vin) {
        // The one-argument getVehicle overload serves the VIN lookup.
        return vehicleApi.getVehicle(vin);
    }

    @Override
    public Observable<Vehicle> getVehicleByPlate(String plate, String state) {
        // Two-argument overload; keep plate before state, since both are Strings and a swapped
        // order would still compile.
        return vehicleApi.getVehicle(plate, state);
    }

    @Override
    public Observable<EmptyResponse> reportLookupFailure(ReportLookupFailureRequest request) {
        // The request goes through as given; this layer neither builds nor checks its fields.
        return vehicleApi.reportLookupFailure(request);
    }

    @Override
    public Observable<VerifyOwnershipResponse> verifyOwnership(int id) {
        return vehicleApi.verifyVehicleOwnership(id);
    }

    @Override
    public Completable addFavorite(int id) {
        // Add and remove differ only in which API method runs; both take the same vehicle id.
        return vehicleApi.addFavorite(id);
    }

    @Override
    public Completable removeFavorite(int id) {
        return vehicleApi.removeFavorite(id);
    }

}
