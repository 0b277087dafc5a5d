/*
 * Validates each address field on its own and collects every failure instead of stopping at the
 * first. The text fields go to AddressValidator checks, while the state only has to be non-null.
 * When no error is found, the five inputs are wrapped unchanged in a UserAddress.
 */
package com.prilelin.features.prequal.user.info.validators.address;

import arrow.core.Either;

import com.prilelin.api.models.State;
import com.prilelin.common.format.AddressValidator;
import com.prilelin.features.prequal.user.info.models.UserAddress;

import java.util.LinkedHashSet;
import java.util.Set;

import javax.inject.Inject;

public final class UserAddressValidatorImpl implements UserAddressValidator {
    @Inject
    public UserAddressValidatorImpl() {
    }

    @Override
    public Either<Set<UserAddressValidationError>, UserAddress> validateAddressFields(String addressLine1, String addressLine2, String city, State state, String zip) {
        Set<UserAddressValidationError> errors = new LinkedHashSet<>();
        if (!AddressValidator.INSTANCE.isAddressLine1Valid(addressLine1)) {
            errors.add(UserAddressValidationError.InvalidAddressLine1);
        }
        if (!AddressValidator.INSTANCE.isAddressLine2Valid(addressLine2)) {
            errors.add(UserAddressValidationError.InvalidAddressLine2);
        }
        if (!AddressValidator.INSTANCE.isCityValid(city)) {
            errors.add(UserAddressValidationError.InvalidCity);
        }
        if (!AddressValidator.INSTANCE.isZipValid(zip)) {
            errors.add(UserAddressValidationError.InvalidZip);
        }
        // State gets no format check; only null is rejected.
        if (state == null) {
            errors.add(UserAddressValidationError.InvalidState);
        }
        // For example, a bad city and a null state give Left of {InvalidCity, InvalidState}. With
        // no errors, Right holds the inputs exactly as given.
        return errors.isEmpty() ? Either.Companion.right(new UserAddress(addressLine1, addressLine2, city, state, zip)) : Either.Companion.left(errors);
    }
}
