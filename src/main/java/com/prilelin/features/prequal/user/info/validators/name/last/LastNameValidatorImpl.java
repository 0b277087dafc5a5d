/*
 * Validates a last name by handing the check to NameValidator and wrapping the outcome in an
 * Either: the typed LastName on success, the singleton error otherwise.
 */
package com.prilelin.features.prequal.user.info.validators.name.last;

import arrow.core.Either;

import com.prilelin.common.format.NameValidator;
import com.prilelin.features.prequal.user.info.models.LastName;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class LastNameValidatorImpl implements LastNameValidator {
    @Inject
    public LastNameValidatorImpl() {
    }

    @Override
    public Either<LastNameValidationError, LastName> validateLastName(String name) {
        // Fails fast with an exception naming the parameter if name is null, before the validator
        // sees it.
        Intrinsics.checkParameterIsNotNull(name, "name");
        boolean lastNameValid = NameValidator.INSTANCE.isLastNameValid(name);
        // A true check gives right(LastName(name)) and a false one gives left with the shared
        // error; the input string is stored exactly as given.
        Either result = lastNameValid ? Either.Companion.right(new LastName(name)) : !lastNameValid ? Either.Companion.left(LastNameValidationError.INSTANCE) : null;
        if (result != null) {
            return result;
        }
        throw new NoWhenBranchMatchedException();
    }
}
