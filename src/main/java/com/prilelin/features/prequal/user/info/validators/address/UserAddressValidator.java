/*
 * Declares a check over five address fields that yields either a set of field errors or a built
 * UserAddress.
 */
package com.prilelin.features.prequal.user.info.validators.address;

import arrow.core.Either;

import com.prilelin.api.models.State;
import com.prilelin.features.prequal.user.info.models.UserAddress;

import java.util.Set;

public interface UserAddressValidator {
    Either<Set<UserAddressValidationError>, UserAddress> validateAddressFields(String addressLine1, String addressLine2, String city, State state, String zip);
}
