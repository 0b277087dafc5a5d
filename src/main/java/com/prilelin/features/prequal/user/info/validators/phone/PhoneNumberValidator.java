/*
 * Contract for checking a raw phone-number string, yielding either a PhoneNumber or the shared
 * validation error.
 */
package com.prilelin.features.prequal.user.info.validators.phone;

import arrow.core.Either;

import com.prilelin.features.prequal.user.info.models.PhoneNumber;

public interface PhoneNumberValidator {
    Either<PhoneNumberValidationError, PhoneNumber> validatePhoneNumber(String phoneNumber);
}
