/*
 * This is the contract for checking a submit request: it returns either the set of entry errors on
 * the left or the accepted request on the right.
 */
package com.prilelin.features.prequal.vehicle.entry.domain;

import arrow.core.Either;

import com.prilelin.features.prequal.vehicle.entry.data.RefiVehicleRequest;
import com.prilelin.features.prequal.vehicle.entry.data.VehicleEntryException;

import java.util.Set;

public interface VehicleEntryValidator {

    Either<Set<VehicleEntryException>, RefiVehicleRequest.Submit> validate(RefiVehicleRequest.Submit submit);
}
