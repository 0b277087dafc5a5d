/*
 * Checks an email string with InputValidator. It returns Right holding an Email built from the
 * unchanged string, or Left holding the shared EmailValidationError.
 */
package com.prilelin.features.prequal.user.info.validators.email;

import arrow.core.Either;

import com.prilelin.features.prequal.user.info.models.Email;
import com.prilelin.util.InputValidator;

import javax.inject.Inject;

public final class EmailValidatorImpl implements EmailValidator {
    @Inject
    public EmailValidatorImpl() {
    }

    @Override
    public Either<EmailValidationError, Email> validateEmail(String email) {
        Either result;
        if (InputValidator.isValidEmail(email)) {
            result = new Either.Right<>(new Email(email));
        } else {
            // Every failure returns the same error instance, so callers cannot tell why the text
            // was rejected.
            result = new Either.Left<>(EmailValidationError.INSTANCE);
        }
        return result;
    }
}
