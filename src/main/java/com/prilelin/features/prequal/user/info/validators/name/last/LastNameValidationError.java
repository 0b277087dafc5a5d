/*
 * Singleton error value returned when a last name fails validation, carrying the message "Last
 * name is invalid".
 */
package com.prilelin.features.prequal.user.info.validators.name.last;

public final class LastNameValidationError extends Throwable {
    public static final LastNameValidationError INSTANCE = new LastNameValidationError();

    private LastNameValidationError() {
        super("Last name is invalid");
    }
}
