/*
 * Dagger factory for FirstNameValidatorImpl: create() hands out one shared factory, while get()
 * and the static method each build a new validator that has no dependencies.
 */
package com.prilelin.features.prequal.user.info.validators.name.first;

import dagger.internal.Factory;

public final class FirstNameValidatorImpl_Factory implements Factory<FirstNameValidatorImpl> {
    private static final FirstNameValidatorImpl_Factory INSTANCE = new FirstNameValidatorImpl_Factory();

    @Override
    public FirstNameValidatorImpl get() {
        return new FirstNameValidatorImpl();
    }

    public static FirstNameValidatorImpl_Factory create() {
        return INSTANCE;
    }

    public static FirstNameValidatorImpl newFirstNameValidatorImpl() {
        return new FirstNameValidatorImpl();
    }
}
