/*
 * Validates a first name by handing the check to NameValidator and wrapping the outcome in an
 * Either: the typed FirstName on success, the singleton error otherwise.
 */
package com.prilelin.features.prequal.user.info.validators.name.first;

import arrow.core.Either;

import com.prilelin.common.format.NameValidator;
import com.prilelin.features.prequal.user.info.models.FirstName;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class FirstNameValidatorImpl implements FirstNameValidator {
    @Inject
    public FirstNameValidatorImpl() {
    }

    @Override
    public Either<FirstNameValidationError, FirstName> validateFirstName(String name) {
        // Fails fast with an exception naming the parameter if name is null, before the validator
        // sees it.
        Intrinsics.checkParameterIsNotNull(name, "name");
        boolean firstNameValid = NameValidator.INSTANCE.isFirstNameValid(name);
        // A true check gives right(FirstName(name)) and a false one gives left with the shared
        // error; the input string is stored exactly as given.
        Either result = firstNameValid ? Either.Companion.right(new FirstName(name)) : !firstNameValid ? Either.Companion.left(FirstNameValidationError.INSTANCE) : null;
        if (result != null) {
            return result;
        }
        throw new NoWhenBranchMatchedException();
    }
}
