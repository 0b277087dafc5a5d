/*
 * Declares a check that wraps valid email text in Email or returns an error.
 */
package com.prilelin.features.prequal.user.info.validators.email;

import arrow.core.Either;

import com.prilelin.features.prequal.user.info.models.Email;

public interface EmailValidator {
    Either<EmailValidationError, Email> validateEmail(String email);
}
