/*
 * Contract for checking a raw last-name string, yielding either a LastName or the shared
 * validation error.
 */
package com.prilelin.features.prequal.user.info.validators.name.last;

import arrow.core.Either;

import com.prilelin.features.prequal.user.info.models.LastName;

public interface LastNameValidator {
    Either<LastNameValidationError, LastName> validateLastName(String name);
}
