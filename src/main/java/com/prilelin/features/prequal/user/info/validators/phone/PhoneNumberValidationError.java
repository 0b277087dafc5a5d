/*
 * Singleton error value returned when a phone number fails validation, carrying the message
 * "Invalid phone number".
 */
package com.prilelin.features.prequal.user.info.validators.phone;

public final class PhoneNumberValidationError extends Throwable {
    public static final PhoneNumberValidationError INSTANCE = new PhoneNumberValidationError();

    private PhoneNumberValidationError() {
        super("Invalid phone number");
    }
}
