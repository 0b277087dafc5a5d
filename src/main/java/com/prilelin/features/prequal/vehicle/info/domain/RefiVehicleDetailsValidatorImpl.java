/*
 * Checks a submitted request for a chosen color and a usable mileage, gathering each failure into
 * a set. When nothing failed it returns the same request as the right side of an Either, and
 * otherwise it returns the failures as the left side.
 */
package com.prilelin.features.prequal.vehicle.info.domain;

import arrow.core.Either;

import com.prilelin.features.prequal.vehicle.info.data.RefiVehicleDetailsException;
import com.prilelin.features.prequal.vehicle.info.data.RefiVehicleDetailsRequest;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

public final class RefiVehicleDetailsValidatorImpl implements RefiVehicleDetailsValidator {
   @Inject
   public RefiVehicleDetailsValidatorImpl() {
   }

   @Override
   public Either<Set<RefiVehicleDetailsException>, RefiVehicleDetailsRequest.Submit> validate(final RefiVehicleDetailsRequest.Submit request) {
      // LinkedHashSet keeps insertion order, so a color failure is always listed before a mileage
      // failure.
      final Set exceptions = (Set)(new LinkedHashSet());
      if (request.getColor() == null) {
         exceptions.add(RefiVehicleDetailsException.UnselectedColor.INSTANCE);
      }

      // A blank mileage, or one that does not parse as an int, is reported as empty.
      // "0" counts as empty.
      final Integer mileage = StringsKt.toIntOrNull(request.getMileage());
      // Negative values parse and pass. For example "-5" is accepted, while "12,000" fails to
      // parse and is reported as empty mileage.
      if (StringsKt.isBlank(request.getMileage()) || mileage == null || mileage == 0) {
         exceptions.add(RefiVehicleDetailsException.EmptyMileage.INSTANCE);
      }

      Either.Companion either = Either.Companion;
      boolean isValid = exceptions.isEmpty();
      Function0 onValid = (Function0)(new Function0() {
         @Override
         public final RefiVehicleDetailsRequest.Submit invoke() {
            return request;
         }
      });
      Function0 onInvalid = (Function0)(new Function0() {
         @Override
         public final Set<RefiVehicleDetailsException> invoke() {
            // Runs only on the invalid branch and returns a read-only copy of the collected
            // failures.
            return kotlin.collections.CollectionsKt.toSet((Iterable)exceptions);
         }
      });
      // A true test yields Right(request). Otherwise the result is Left of the set: a null color
      // with mileage "0" gives Left{UnselectedColor, EmptyMileage}.
      return either.cond(isValid, onValid, onInvalid);
   }
}
