/*
 * Singleton error value returned when a first name fails validation, carrying the message "Invalid
 * first name".
 */
package com.prilelin.features.prequal.user.info.validators.name.first;

public final class FirstNameValidationError extends Throwable {
    public static final FirstNameValidationError INSTANCE = new FirstNameValidationError();

    private FirstNameValidationError() {
        super("Invalid first name");
    }
}
