/*
 * Lists the address fields that can fail validation, one constant each.
 */
package com.prilelin.features.prequal.user.info.validators.address;

public enum UserAddressValidationError {
    InvalidAddressLine1,
    InvalidAddressLine2,
    InvalidCity,
    InvalidState,
    InvalidZip
}
