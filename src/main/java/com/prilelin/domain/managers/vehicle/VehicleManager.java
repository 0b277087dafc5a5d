/*
 * Declares vehicle operations as RxJava 1 streams: lookup by VIN or by plate plus state, reporting
 * a failed lookup, verifying ownership by id, and adding or removing a favorite. The favorite
 * calls return Completable, carrying only success or error.
 */
package com.prilelin.domain.managers.vehicle;

import com.prilelin.api.models.Vehicle;
import com.prilelin.api.requests.vehicle.ReportLookupFailureRequest;
import com.prilelin.api.responses.EmptyResponse;
import com.prilelin.api.responses.VerifyOwnershipResponse;

import rx.Completable;
import rx.Observable;

public interface VehicleManager {
    Observable<Vehicle> getVehicleByVin(String vin);

    Observable<Vehicle> getVehicleByPlate(String plate, String state);

    Observable<EmptyResponse> reportLookupFailure(ReportLookupFailureRequest reportLookupFailureRequest);

    Observable<VerifyOwnershipResponse> verifyOwnership(int id);

    Completable addFavorite(int id);

    Completable removeFavorite(int id);
}
