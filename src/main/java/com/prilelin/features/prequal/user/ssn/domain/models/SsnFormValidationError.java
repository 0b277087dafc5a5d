/*
 * Holds the single error value that SsnFormValidatorImpl reports when the SSN check fails.
 */
package com.prilelin.features.prequal.user.ssn.domain.models;

public enum SsnFormValidationError {
   InvalidSsn
}
