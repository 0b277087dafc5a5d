/*
 * Declares two vehicle calls by id: verify ownership, and fetch a report as a CarfaxResponse.
 */
package com.prilelin.repos.vehicle;

import com.prilelin.api.responses.CarfaxResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface VehicleRepository {

    Completable verifyOwnership(final int vehicleId);

    Single<CarfaxResponse> getCarfaxReport(final int vehicleId);
}
