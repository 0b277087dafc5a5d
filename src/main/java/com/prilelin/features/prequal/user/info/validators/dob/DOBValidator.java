/*
 * Declares a check that turns a date-of-birth string into a DOB or an error.
 */
package com.prilelin.features.prequal.user.info.validators.dob;

import arrow.core.Either;

import com.prilelin.features.prequal.user.info.models.DOB;

public interface DOBValidator {
    Either<DOBValidationError, DOB> validateDOB(String dob);
}
