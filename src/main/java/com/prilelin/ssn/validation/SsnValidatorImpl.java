/*
 * Validates SSN text and wraps the outcome in Either: right holds a new Ssn and left holds the
 * shared InvalidSsnException.
 */
package com.prilelin.ssn.validation;

import arrow.core.Either;

import com.prilelin.ssn.SsnFormatter;
import com.prilelin.ssn.model.Ssn;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class SsnValidatorImpl implements SsnValidator {

    @Inject
    public SsnValidatorImpl() {
    }

    @Override
    public Either<InvalidSsnException, Ssn> validate(String ssn) {
        Intrinsics.checkParameterIsNotNull(ssn, "ssn");
        // Checking first means the Ssn constructor, which repeats the check and throws on failure,
        // is reached only with valid text.
        return SsnFormatter.INSTANCE.isValidSsn(ssn) ? Either.Companion.right(new Ssn(ssn)) : Either.Companion.left(InvalidSsnException.instance);
    }
}
