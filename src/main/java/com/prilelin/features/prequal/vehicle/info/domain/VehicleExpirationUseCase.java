/*
 * Declares how a vehicle's data is checked for expiry and how its expiry is reset.
 */
package com.prilelin.features.prequal.vehicle.info.domain;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface VehicleExpirationUseCase {
   Single<Boolean> getIsVehicleDataExpired(int vehicleId);

   Completable resetExpirationDateForVehicleId(int vehicleId);
}
