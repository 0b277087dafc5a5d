/*
 * Dagger factory for PhoneNumberValidatorImpl: create() hands out one shared factory, while get()
 * and the static method each build a new validator that has no dependencies.
 */
package com.prilelin.features.prequal.user.info.validators.phone;

import dagger.internal.Factory;

public final class PhoneNumberValidatorImpl_Factory implements Factory<PhoneNumberValidatorImpl> {
    private static final PhoneNumberValidatorImpl_Factory INSTANCE = new PhoneNumberValidatorImpl_Factory();

    @Override
    public PhoneNumberValidatorImpl get() {
        return new PhoneNumberValidatorImpl();
    }

    public static PhoneNumberValidatorImpl_Factory create() {
        return INSTANCE;
    }

    public static PhoneNumberValidatorImpl newPhoneNumberValidatorImpl() {
        return new PhoneNumberValidatorImpl();
    }
}
