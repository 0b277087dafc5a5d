/*
 * Provides UserAddressValidatorImpl to Dagger. The validator has no dependencies, so create always
 * returns one shared factory, and each get builds a new validator.
 */
package com.prilelin.features.prequal.user.info.validators.address;

import dagger.internal.Factory;

public final class UserAddressValidatorImpl_Factory implements Factory<UserAddressValidatorImpl> {
    private static final UserAddressValidatorImpl_Factory INSTANCE = new UserAddressValidatorImpl_Factory();

    @Override
    public UserAddressValidatorImpl get() {
        return new UserAddressValidatorImpl();
    }

    public static UserAddressValidatorImpl_Factory create() {
        return INSTANCE;
    }

    public static UserAddressValidatorImpl newUserAddressValidatorImpl() {
        return new UserAddressValidatorImpl();
    }
}
