/*
 * Declares how a submitted vehicle details request is checked, giving either the set of failures
 * found or the request itself.
 */
package com.prilelin.features.prequal.vehicle.info.domain;

import arrow.core.Either;

import com.prilelin.features.prequal.vehicle.info.data.RefiVehicleDetailsException;
import com.prilelin.features.prequal.vehicle.info.data.RefiVehicleDetailsRequest;

import java.util.Set;

public interface RefiVehicleDetailsValidator {
   /**
    * The left side holds every failed check and the right side holds the accepted request.
    */
   Either<Set<RefiVehicleDetailsException>, RefiVehicleDetailsRequest.Submit> validate(RefiVehicleDetailsRequest.Submit request);
}
