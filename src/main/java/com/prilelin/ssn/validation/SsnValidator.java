/*
 * Checks SSN text and returns either the shared InvalidSsnException or a built Ssn.
 */
package com.prilelin.ssn.validation;

import arrow.core.Either;

import com.prilelin.ssn.model.Ssn;

public interface SsnValidator {
    Either<InvalidSsnException, Ssn> validate(String ssn);
}
