/*
 * Vehicle access for the refinance flow. It covers lookups by id, by VIN, or by VIN and zip, an
 * existing vehicle as a Maybe, put, update and an ownership check.
 */
package com.prilelin.features.prequal.data.api;

import com.prilelin.api.models.Vehicle;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.Maybe;

public interface RefiVehicleRepo {

  Maybe<Vehicle> getExisting();

  Single<Vehicle> get(int vid);

  Single<Vehicle> get(String vin);

  Single<Vehicle> get(String vin, String zip);

  Single<Vehicle> put(Vehicle vehicle);

  Single<Vehicle> update(Vehicle vehicle);

  Completable verifyOwnership(int vehicleId);

}
