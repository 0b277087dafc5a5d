/*
 * Validates a phone number by handing the check to PhoneNumberFormatter and wrapping the outcome
 * in an Either: the typed PhoneNumber on success, the singleton error otherwise.
 */
package com.prilelin.features.prequal.user.info.validators.phone;

import arrow.core.Either;

import com.prilelin.common.format.PhoneNumberFormatter;
import com.prilelin.features.prequal.user.info.models.PhoneNumber;

import javax.inject.Inject;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class PhoneNumberValidatorImpl implements PhoneNumberValidator {
    @Inject
    public PhoneNumberValidatorImpl() {
    }

    @Override
    public Either<PhoneNumberValidationError, PhoneNumber> validatePhoneNumber(String phoneNumber) {
        // Fails fast with an exception naming the parameter if phoneNumber is null, before the
        // formatter sees it.
        Intrinsics.checkParameterIsNotNull(phoneNumber, "phoneNumber");
        boolean isValidPhone = PhoneNumberFormatter.INSTANCE.isValidPhone(phoneNumber);
        // A true check gives right(PhoneNumber(phoneNumber)) and a false one gives left with the
        // shared error; the string is kept unformatted, exactly as passed in.
        Either result = isValidPhone ? Either.Companion.right(new PhoneNumber(phoneNumber)) : !isValidPhone ? Either.Companion.left(PhoneNumberValidationError.INSTANCE) : null;
        if (result != null) {
            return result;
        }
        throw new NoWhenBranchMatchedException();
    }
}
