/*
 * Contract for checking a raw first-name string, yielding either a FirstName or the shared
 * validation error.
 */
package com.prilelin.features.prequal.user.info.validators.name.first;

import arrow.core.Either;

import com.prilelin.features.prequal.user.info.models.FirstName;

public interface FirstNameValidator {
    Either<FirstNameValidationError, FirstName> validateFirstName(String firstName);
}
