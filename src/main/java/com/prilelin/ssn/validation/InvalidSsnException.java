/*
 * A single shared Throwable with a fixed message for rejected SSN text.
 */
package com.prilelin.ssn.validation;

public final class InvalidSsnException extends Throwable {

    public static final InvalidSsnException instance = new InvalidSsnException();

    private InvalidSsnException() {
        super("Invalid SSN format");
    }
}
