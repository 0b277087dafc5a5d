/*
 * Defines one shared Throwable, reachable only through INSTANCE, that marks an invalid email.
 */
package com.prilelin.features.prequal.user.info.validators.email;

public final class EmailValidationError extends Throwable {
    public static final EmailValidationError INSTANCE = new EmailValidationError();

    private EmailValidationError() {
        super("Invalid Email format");
    }
}
