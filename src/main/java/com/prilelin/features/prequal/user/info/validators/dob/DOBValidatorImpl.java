/*
 * Parses a date-of-birth string with DateUtils and accepts it only if the date lies in the past.
 */
package com.prilelin.features.prequal.user.info.validators.dob;

import arrow.core.Either;

import com.prilelin.common.util.DateUtils;
import com.prilelin.features.prequal.user.info.models.DOB;

import java.util.Date;

import javax.inject.Inject;

public final class DOBValidatorImpl implements DOBValidator {
    @Inject
    public DOBValidatorImpl() {
    }

    @Override
    public Either<DOBValidationError, DOB> validateDOB(String dob) {
        Date date = null;
        // Any exception from parsing is swallowed, so bad input ends up on the same path as a null
        // result.
        try {
            date = DateUtils.parseDateString(dob);
        } catch (Exception e) {
            // unparseable input leaves date null
        }
        // An unparseable string and a date that is not past both map to InvalidDateFormat; only a
        // parsed past date yields Right of DOB.
        return date == null ? Either.Companion.left(DOBValidationError.InvalidDateFormat.INSTANCE)
                : DateUtils.isPastDate(date) ? Either.Companion.right(new DOB(date)) : Either.Companion.left(DOBValidationError.InvalidDateFormat.INSTANCE);
    }
}
